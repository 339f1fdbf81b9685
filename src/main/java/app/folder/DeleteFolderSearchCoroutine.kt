/*
 * Deletes a folder and its files, then removes that folder from the current search results in
 * place instead of rerunning the search. It then posts a recorder change event and clears the
 * loading flag.
 */
package app.folder

import event.RecorderChangedEvent
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.deleteFolderSearch(
    viewModel: FolderSearchViewModel,
    folder: Folder
) {
    viewModel.folderRepository.deleteFolder(folder)
    // Files are deleted and awaited before the list changes.
    withContext(Dispatchers.IO) {
        viewModel.deleteFolderFiles(folder)
    }

    // Matching is by id, so another instance of the same folder is still found. Only the first
    // match is removed, and -1 leaves the list as it is.
    val removedIndex = viewModel.folders.indexOfFirst { it.id == folder.id }
    if (removedIndex >= 0) {
        viewModel.folders.removeAt(removedIndex)
    }

    EventBus.getDefault().post(RecorderChangedEvent())
    viewModel.loading.set(false)
}
