/*
 * Resumes a Unit coroutine once a task that yields no value succeeds.
 */
package com.syleto.recorder.model.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoidSuccessResumeListener(
    private val continuation: Continuation<Unit>
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        continuation.resume(Unit)
    }
}
