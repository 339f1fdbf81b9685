/*
 * On task failure, resumes a coroutine with null and drops the exception, so callers see the
 * failure as no result.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeNullOnFailureListener<T>(
    private val continuation: Continuation<T?>
) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        continuation.resume(null)
    }
}
