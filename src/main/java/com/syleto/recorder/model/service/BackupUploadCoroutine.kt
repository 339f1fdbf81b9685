/*
 * Runs the backup service's upload step and then its download check, in that order, for the same
 * folders with one Drive helper.
 */
package com.syleto.recorder.model.service

import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository

class BackupUploadCoroutine(
    private val service: BackupService,
    private val helper: GoogleDriveFileService,
    private val folders: List<Folder>,
    private val backupFolderRepository: FolderRepository
) {

    suspend operator fun invoke() {

        service.uploadImageToDrive(helper, folders, backupFolderRepository)
        service.checkIfImageDownloaded(helper, folders)
    }
}
