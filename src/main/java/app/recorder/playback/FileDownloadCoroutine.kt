/*
 * Starts downloading the url into the given file's path and returns without waiting for it;
 * failures go to CallbackDispatcher(1).
 */
package app.recorder.playback

import com.syleto.recorder.model.service.GoogleDriveFileService
import app.dispatch.CallbackDispatcher
import java.io.File

fun FileDownloadCoroutine(
    service: GoogleDriveFileService,
    url: String,
    file: File
) {
    service.downloadFile(url, file.path).addOnSuccessListener {
    }.addOnFailureListener(CallbackDispatcher(1))
}
