/*
 * Starts a download to the file's path without waiting, ignoring success and logging failure.
 */
package com.syleto.recorder.model.service

import java.io.File
import logging.AppLog

fun downloadFileTo(helper: GoogleDriveFileService, fileId: String, file: File) {
    helper.downloadFile(fileId, file.path)
        .addOnSuccessListener { NoOpFileCallback(it) }
        .addOnFailureListener { AppLog.logError(it) }
}
