/*
 * Resumes a coroutine with the given string; createFolderInternal uses it as its success callback.
 */
package com.syleto.recorder.model.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StringSuccessResumeListener(
    private val continuation: Continuation<String?>
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        continuation.resume(p1)
    }
}
