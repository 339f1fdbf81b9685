/*
 * When a Play services task fails, resumes a suspended coroutine with a (null, exception) pair.
 * Unlike DriveFailureResumer, it does not log the error.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import com.google.api.services.drive.model.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FailureResumer(private val continuation: Continuation<Pair<File?, Exception?>>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(Pair(null, e))
    }
}
