/*
 * Syncs recordings with Drive by running uploadRecorderToDrive and then checkIfRecorderDownloaded
 * on the same list, in that order.
 */
package com.syleto.recorder.model.service

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository

fun BackupService.syncRecorders(
        helper: GoogleDriveFileService,
        data: List<Recorder>,
        recorderRepository: RecorderRepository
) {
    uploadRecorderToDrive(helper, data, recorderRepository)
    checkIfRecorderDownloaded(helper, data)
}
