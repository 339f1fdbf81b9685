/*
 * Deletes a folder record, then its files on the IO dispatcher, reloads the folder list, clears
 * the loading flag and finally broadcasts a recorder list change over the default EventBus.
 */
package app.folder

import event.RecorderListChangedEvent
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.deleteFolder(
    viewModel: FolderViewModel,
    folder: Folder
) {
    viewModel.folderRepository.deleteFolder(folder)
    // Files are deleted and awaited before the list reloads.
    withContext(Dispatchers.IO) {
        viewModel.deleteFolderFiles(folder)
    }
    viewModel.loadFolders()
    viewModel.loading.set(false)
    // This is posted after loading has been cleared, so subscribers run after the folder list
    // reload.
    EventBus.getDefault().post(RecorderListChangedEvent())
}
