/*
 * Looks up the Drive folder named "Recorder Databases", then starts a file query inside it.
 * Callback tasks are bridged into the coroutine with suspendCoroutine. The view model's
 * driveService must be set, or run returns at once. isBusy is cleared once the lookup resumes.
 */
package app.settings

import app.callbacks.CallbackAdapter
import app.dispatch.CallbackDispatcher
import app.recorder.playback.UploadFailureListener
import app.recorder.playback.UploadResultLambda
import app.recorder.playback.UploadSuccessListener
import com.ironsource.sr
import com.syleto.recorder.model.service.GoogleDriveFileService
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel
import kotlin.coroutines.suspendCoroutine

internal class DriveBackupSync(private val viewModel: SyncAndBackupViewModel) {

    suspend fun run() {
        val driveService: GoogleDriveFileService = viewModel.driveService.value ?: return
        // Both listeners get the same continuation, and run stays suspended until one of them
        // resumes it.
        val result = suspendCoroutine<Any?> { cont ->
            driveService.getFolder("Recorder Databases")
                .addOnSuccessListener(UploadSuccessListener(1, UploadResultLambda(1, cont)))
                .addOnFailureListener(UploadFailureListener(1, cont))
        }
        viewModel.isBusy.value = false
        val folderId = (result as ug.j_2<*, *>).a as String? ?: return
        // Only the query is started here; run returns without waiting for its listeners.
        driveService.queryFiles(folderId).addOnSuccessListener(sr(CallbackAdapter(viewModel, 11), 3)).addOnFailureListener(CallbackDispatcher(3))
    }
}
