/*
 * Backs up recordings to the Drive folder "Recorder Audio", one at a time.
 */
package com.syleto.recorder.model.service

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository

suspend fun BackupService.uploadRecorders(helper: GoogleDriveFileService, recorders: MutableList<Recorder>, repository: RecorderRepository) {
    // If that folder cannot be found or created, nothing is uploaded.
    val destFolder = helper.getOrCreateFolder("Recorder Audio") ?: return
    recorders.forEach {
        val fileName = it.fileName
        val existFile = isFileExistOnDrive(helper, fileName)
        // A match by file name reuses the existing Drive file's URL instead of uploading a copy.
        if (existFile != null) {
            updateFileRecorderURL(it, existFile)
        } else {
            uploadFileRecorder(helper, it, destFolder, repository)
        }
    }
}
