/*
 * Resumes the waiting caller with the destination path and a null exception, which marks the
 * download as successful.
 */
package com.syleto.recorder.model.service

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileDownloadSuccessCallback(private val continuation: Continuation<Pair<String, Exception?>>, private val dest: String) : (File) -> Unit {
    override fun invoke(it: File) = continuation.resume(Pair(dest, null))
}
