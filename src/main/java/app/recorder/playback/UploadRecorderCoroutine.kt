/*
 * Uploads a recorder's local file into the given remote folder, stores the returned file id as the
 * recorder's url, then posts RecorderChangedEvent(true). suspendCoroutine turns the Task's
 * callbacks into one suspension point. Type 0 is used, so a success yields the id string and a
 * failure yields null.
 */
package app.recorder.playback

import base.BaseViewModel2
import android.content.Context
import android.webkit.MimeTypeMap
import event.RecorderChangedEvent
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.model.service.GoogleDriveFileService
import java.io.File
import kotlin.coroutines.suspendCoroutine

suspend fun UploadRecorderCoroutine(
    viewModel: RecorderViewModel,
    recorder: Recorder,
    context: Context,
    googleDriveFileService: GoogleDriveFileService,
    recorderFolderId: String,
    recorderRepository: RecorderRepository
) {
    val file = File(
        "${viewModel.context.getRecorderDir()}/${recorder.fileName}"
    )
    // This is null for an unknown extension and is passed on to uploadFile unchanged.
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
    // A Task completes once, through one of the two listeners, so the continuation is resumed
    // exactly once; a null id returns before the repository is touched.
    val uploadedFileId = suspendCoroutine<Any?> { continuation ->
        googleDriveFileService.uploadFile(file.name, file, mimeType, recorderFolderId)
            .addOnSuccessListener(UploadResultLambda(0, continuation))
            .addOnFailureListener(UploadFailureListener(0, continuation))
    } as String? ?: return
    // The row is matched by fileName, not by recorder id.
    recorderRepository.updateUrlRecorder(uploadedFileId, recorder.fileName)
    BaseViewModel2.postEvent(RecorderChangedEvent(true))
}
