/*
 * Turns a failed Play services task into a resumed coroutine. The exception is logged, then
 * returned as a (null, exception) pair.
 */
package com.syleto.recorder.model.service

import logging.AppLog
import com.google.android.gms.tasks.OnFailureListener
import com.google.api.services.drive.model.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DriveFailureResumer(private val continuation: Continuation<Pair<File?, Exception?>>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLog.logError(e)
        continuation.resume(Pair(null, e))
    }
}
