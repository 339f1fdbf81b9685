/*
 * Removes a folder's local file and, when both a file service and a non-empty url exist, also
 * removes the remote copy by that url.
 */
package app.recorder.playback

import com.syleto.recorder.model.database.entity.Folder

fun DeleteFolderFilesCoroutine(folder: Folder, viewModel: RecorderViewModel) {
    val file = folder.getFile(viewModel.context)
    // The Boolean result is ignored, so a missing local file does not stop the remote delete
    // below.
    file.delete()
    val url = folder.url
    val googleDriveFileService = viewModel.fileService
    if (googleDriveFileService != null && !url.isNullOrEmpty()) {
        googleDriveFileService.deleteFile(url)
    }
}
