/*
 * Finds or creates the "Recorder Audio" folder through GoogleDriveFileService and, when a folder
 * id comes back, hands the recorder and that id to UploadRecorderCoroutine. The upload runs in its
 * own IO coroutine, so this function returns as soon as the folder is known.
 */
package app.recorder.playback

import android.content.Context
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.service.GoogleDriveFileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun CreateRecorderFolderCoroutine(
    googleDriveFileService: GoogleDriveFileService,
    viewModel: RecorderViewModel,
    recorderRepository: RecorderRepository,
    context: Context,
    recorder: Recorder
) {
    // A null folder id ends the call here, so nothing is uploaded and the recorder's url is left
    // untouched.
    val recorderFolderId = googleDriveFileService.getOrCreateFolder("Recorder Audio") ?: return
    GlobalScope.launch(Dispatchers.IO) {
        UploadRecorderCoroutine(
            viewModel,
            recorder,
            context,
            googleDriveFileService,
            recorderFolderId,
            recorderRepository
        )
    }
}
