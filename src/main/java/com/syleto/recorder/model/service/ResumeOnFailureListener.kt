/*
 * On failure, the exception is dropped and the caller resumes with Unit, so it cannot tell that
 * anything failed.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnFailureListener(private val continuation: Continuation<Unit>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resume(Unit)
    }
}
