/*
 * Logs a task failure and resumes the suspended coroutine with null, so the caller sees the
 * failure as a missing string.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import logging.AppLog
import kotlin.coroutines.resume

class LoggingFailureListener(private val continuation: Continuation<String?>) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        AppLog.logError(p0)
        continuation.resume(null)
    }
}
