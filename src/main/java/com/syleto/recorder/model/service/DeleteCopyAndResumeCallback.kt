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
        // The copy is deleted before the caller resumes.
        copied.delete()
        continuation.resume(result)
    }
}
