/*
 * When a Drive call produces a file, resumes a suspended coroutine with a (file, null) pair. The
 * file may itself be null.
 */
package com.syleto.recorder.model.service

import com.google.api.services.drive.model.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DriveFileResumer(private val continuation: Continuation<Pair<File?, Exception?>>) : (File?) -> Unit {
    override fun invoke(it: File?) {
        continuation.resume(Pair(it, null))
    }
}
