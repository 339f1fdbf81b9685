/*
 * Passes a file result, possibly null, straight to a suspended coroutine without wrapping it in a
 * pair.
 */
package com.syleto.recorder.model.service

import com.google.api.services.drive.model.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FileResultResumer(private val continuation: Continuation<File?>) : (File?) -> Unit {
    override fun invoke(it: File?) {
        continuation.resume(it)
    }
}
