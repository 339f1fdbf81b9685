/*
 * Resumes the waiting caller with the listed Drive files. The exception slot is always null here.
 */
package com.syleto.recorder.model.service

import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileListCallback(private val continuation: Continuation<Pair<MutableList<File>, Exception?>>) : (FileList?) -> Unit {
    override fun invoke(result: FileList?) {
        // A null result or a missing file list becomes an empty list.
        val fileIds = result?.files ?: ArrayList()
        continuation.resume(Pair(fileIds.toMutableList(), null))
    }
}
