/*
 * Starts a download of each folder's image file when it is missing locally. It does nothing when
 * there is no context or the list is empty.
 */
package app.folder

import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel

fun processFolderImages(viewModel: FolderViewModel, images: List<Folder>) {
    val context = viewModel.contextRef?.get() ?: return
    if (images.isEmpty()) return
    images.forEach { folder ->
        viewModel.downloadFileIfMissing(folder.getFile(context), folder.url)
    }
}
