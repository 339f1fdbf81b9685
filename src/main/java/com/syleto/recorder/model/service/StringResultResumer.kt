/*
 * Adapts a string callback so that it resumes a suspended coroutine with that string.
 */
package com.syleto.recorder.model.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StringResultResumer(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        continuation.resume(it)
    }
}
