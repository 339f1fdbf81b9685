/*
 * On failure, resumes the waiting caller with the destination path and the exception, so it can
 * see which download failed.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileDownloadFailureListener(private val continuation: Continuation<Pair<String, Exception?>>, private val dest: String) : OnFailureListener {
    override fun onFailure(it: Exception) = continuation.resume(Pair(dest, it))
}
