/*
 * Resumes a coroutine with the string and no exception, the same pair shape
 * ResultOnFailureListener uses on failure.
 */
package com.syleto.recorder.model.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StringResultCallback(private val continuation: Continuation<Pair<String?, Exception?>>) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        continuation.resume(Pair(p1, null))
    }
}
