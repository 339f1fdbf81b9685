package com.syleto.recorder.model.service

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Invoke only once, because resuming a continuation twice throws.
 */
class DeleteCopyAndResumeCallback(private val copied: File, private val continuation: Continuation<String?>) :
    Function1<String, Unit> {
    override fun invoke(result: String) {
        // The copy is deleted before the caller resumes. The caller gets the uploaded file's name
        // (the Drive file is named after the copy): handleBackup keeps it as the restore file, so
        // the next backup does not merge this device's own backup back in.
        copied.delete()
        continuation.resume(copied.name)
    }
}
