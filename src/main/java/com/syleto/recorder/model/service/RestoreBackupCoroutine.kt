/*
 * Merges an existing Drive backup into local data when it has not already been restored, then runs
 * the backup. If getFolder finds no folder, one is created and the backup goes straight to
 * handleBackup. If the folder holds a file whose name differs from restoreInfo.restoreFile, that
 * file is downloaded and saved through suspendSaveData, and restoreInfo is updated before backing
 * up. Each failed step reports through throwException and returns, so no backup runs after an
 * error.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.internal.play_billing.f3_2
import com.google.api.services.drive.model.File
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.RestoreInfo
import com.voicerecoder.syleto.R
import java.util.Date

suspend fun BackupService.runRestoreBackup(helper: GoogleDriveFileService) {
    val getFolderResponse = getFolder(helper)
    val existedFolder: File? = getFolderResponse.first
    // The error is checked before the folder, because a null folder without an error means the
    // folder does not exist yet.
    if (getFolderResponse.second != null) {
        return throwException(
            BackupType.BACKUP,
            DriveOperation.GET_FILE,
            getString(R.string.error),
            getFolderResponse.second!!.localizedMessage
                ?: getString(R.string.backup_failure_error)
        )
    }

    if (existedFolder != null) {
        val getFileResponse = getFileInFolder(helper, existedFolder.id)
        val existedFile: File? = getFileResponse.first
        // An empty folder with no error has nothing to merge, so only the backup runs.
        if (getFileResponse.second == null && existedFile == null) {
            handleBackup(helper, existedFolder.id)
            return
        }
        // When this branch is reached, existedFile is null only if there was an error, so the
        // smart cast below is sound.
        if (getFileResponse.second != null || existedFile == null) {
            return throwException(
                BackupType.BACKUP,
                DriveOperation.GET_FILE,
                getString(R.string.error),
                getFileResponse.second?.localizedMessage
                    ?: getString(R.string.backup_failure_error)
            )
        }

        val restoreInfo: RestoreInfo = (appSharePrefs as PreferencesSettings).restoreInfo
        // The file in the folder was already restored, so only the backup is run
        if (existedFile.name == restoreInfo.restoreFile) {
            handleBackup(helper, existedFolder.id)
            return
        }

        // Progress is only reported once a file is known to need restoring.
        sendData(BackupType.BACKUP, DriveOperation.GET_FILE, "", null)

        val downloadResponse = downloadFile(helper, existedFile)
        if (downloadResponse.second != null) {
            return throwException(
                BackupType.BACKUP,
                DriveOperation.DOWNLOAD_FILE,
                getString(R.string.error),
                downloadResponse.second!!.localizedMessage
                    ?: getString(R.string.backup_failure_error)
            )
        }
        sendData(BackupType.BACKUP, DriveOperation.DOWNLOAD_FILE, "", null)

        // On failure the restore file name is not recorded, so the next run downloads and tries
        // this file again.
        val exc = suspendSaveData(helper, true)
        if (exc == null) {
            restoreInfo.restoreFile = existedFile.name
            restoreInfo.restoredAt = f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null)
            (appSharePrefs as PreferencesSettings).restoreInfo = restoreInfo
            handleBackup(helper, existedFolder.id)
        } else {
            // The backup is skipped here, so local data is not uploaded after a merge that failed
            // partway.
            throwException(
                BackupType.RESTORE,
                DriveOperation.SAVE_DATA,
                getString(R.string.error),
                exc.localizedMessage
            )
        }


    } else {
        val createFolderResponse = createFolder(helper)
        val createdFolder: String? = createFolderResponse.first
        if (createFolderResponse.second != null || createdFolder == null) {
            return throwException(
                BackupType.BACKUP,
                DriveOperation.DOWNLOAD_FILE,
                getString(R.string.error),
                createFolderResponse.second?.localizedMessage
                    ?: getString(R.string.backup_failure_error)
            )
        }

        handleBackup(helper, createdFolder)
    }
}
