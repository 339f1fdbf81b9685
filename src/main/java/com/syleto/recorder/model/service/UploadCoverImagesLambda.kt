/*
 * Backs up folder cover images to the Drive folder "Recorder CoverFolder", one folder at a time.
 */
package com.syleto.recorder.model.service

import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import java.io.File

suspend fun BackupService.uploadCoverImages(helper: GoogleDriveFileService, images: MutableList<Folder>, repository: FolderRepository) {
    // If that folder cannot be found or created, nothing is uploaded.
    val destFolder = helper.getOrCreateFolder("Recorder CoverFolder") ?: return
    images.forEach {
        val fileName = File(it.coverImage).name
        val existFile = isFileExistOnDrive(helper, fileName)
        // A file already on Drive with that name is only linked, not uploaded again.
        if (existFile != null) {
            updateFileImageURL(it, existFile)
        } else {
            uploadFileImage(helper, it, destFolder, repository)
        }
    }
}
