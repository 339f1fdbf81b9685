/*
 * Resumes a coroutine with a pair of no value and the exception, so failure arrives as data rather
 * than being thrown.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResultOnFailureListener(
    private val continuation: Continuation<Pair<String?, Exception?>>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(Pair(null, e))
    }
}
