/*
 * A base view model that connects recorders to remote file storage. fileService is resolved lazily
 * and may be null. downloadFileIfMissing fetches a recording whose local file is absent, and
 * uploadRecorder creates the folder and uploads through CreateRecorderFolderCoroutine. Both
 * transfer paths run in GlobalScope on IO, so they are not tied to this view model's lifetime.
 */
package app.recorder.playback

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.service.GoogleDriveFileService
import base.BaseViewModel2
import elvenex.Navigator
import app.callbacks.LazyValueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

abstract class RecorderViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {

    /**
     * Resolved once on first access; a null result turns off every download and upload below.
     */
    val fileService: GoogleDriveFileService? by lazy { LazyValueProvider(this, 14).invoke() as GoogleDriveFileService? }

    /**
     * Skips the download when the file exists, the url is null or empty, or no file service is
     * available; otherwise it starts FileDownloadCoroutine on IO.
     */
    fun downloadFileIfMissing(file: File, url: String?) {
        if (file.exists()) {
            return
        }
        val fileUrl = url ?: ""
        if (fileUrl.isEmpty()) {
            return
        }
        val value = fileService
        if (value != null) {
            GlobalScope.launch(Dispatchers.IO) {
                FileDownloadCoroutine(value, fileUrl, file)
            }
        }
    }

    fun syncRecorder(recorder: Recorder) {
        GlobalScope.launch(Dispatchers.IO) {
            // The file-existence check itself runs on IO here, not on the caller's thread.
            downloadFileIfMissing(recorder.getFile(context), recorder.url)
        }
    }

    fun uploadRecorder(recorder: Recorder, recorderRepository: RecorderRepository) {
        val contextReference = contextRef
        // Without a context reference or a live context, the upload is silently skipped, just as
        // it is without a file service.
        if (contextReference == null) {
            return
        }
        val context = contextReference.get() ?: return
        val value = fileService ?: return
        GlobalScope.launch(Dispatchers.IO) {
            CreateRecorderFolderCoroutine(
                value,
                this@RecorderViewModel,
                recorderRepository,
                context,
                recorder
            )
        }
    }
}
