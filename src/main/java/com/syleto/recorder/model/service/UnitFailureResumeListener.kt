/*
 * On task failure, resumes a Unit coroutine without passing on the exception, so the caller
 * carries on as if the task had finished.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnitFailureResumeListener(
    private val continuation: Continuation<Unit>
) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        continuation.resume(Unit)
    }
}
