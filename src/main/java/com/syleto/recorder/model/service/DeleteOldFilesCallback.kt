/*
 * Deletes every Drive file after the first two in a returned list, then resumes the waiting
 * caller. With five files, indices 2 to 4 are deleted, and a null result deletes nothing.
 */
package com.syleto.recorder.model.service

import com.google.api.services.drive.model.FileList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class DeleteOldFilesCallback(private val continuation: Continuation<Unit>, private val service: BackupService, private val helper: GoogleDriveFileService) :
    (FileList?) -> Unit {
    override fun invoke(result: FileList?) {
        val fileIds = result?.files ?: ArrayList()
        val size = fileIds.size
        if (size > 2) {
            for (i in 2 until size) {
                // Each deletion runs in its own coroutine, so the resume below does not wait for
                // any of them.
                service.launch {
                    val file = fileIds[i]
                    service.deleteFile(helper, file)
                }
            }
        }
        continuation.resume(Unit)
    }
}
