/*
 * Restores local data from the backup file in the Drive folder, then tells listeners and the user
 * how it went. The folder, file and download checks each return null to stop the run quietly.
 * These early returns skip the notification cancel and leave restoreInfo unchanged. After the
 * download, suspendSaveData writes the data. isProcessing is then cleared and saved in both
 * outcomes. Only a success records the file name and posts ReloadStorageEvent.
 */
package com.syleto.recorder.model.service

import android.app.NotificationManager
import com.google.android.gms.internal.play_billing.f3_2
import com.google.api.services.drive.model.File
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.R
import event.ReloadStorageEvent
import org.greenrobot.eventbus.EventBus
import java.util.Date

suspend fun BackupService.runRestoreCheck(
    helper: GoogleDriveFileService,
    notificationManager: NotificationManager
) {
    val existedFolder: File? = checkExistFolder(helper)
    if (existedFolder == null) {
        return
    }

    val existedFile: File? = checkExistFileToRestore(helper, existedFolder)
    if (existedFile == null) {
        return
    }

    sendData(BackupType.RESTORE, DriveOperation.GET_FILE, "", null)

    val downloadReport: String? = checkDownloadFileToRestore(helper, existedFile)
    if (downloadReport == null) {
        return
    }

    sendData(BackupType.RESTORE, DriveOperation.DOWNLOAD_FILE, "", null)

    val exc = suspendSaveData(helper, false)
    val restoreInfo = (appSharePrefs as PreferencesSettings).restoreInfo
    // This runs before the branch, so a failed save also clears the processing flag once
    // restoreInfo is written back.
    restoreInfo.isProcessing = false
    if (exc == null) {
        restoreInfo.restoreFile = existedFile.name
        restoreInfo.restoredAt =
            f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null)
        (appSharePrefs as PreferencesSettings).restoreInfo = restoreInfo
        val title = getString(R.string.successful)
        val content = getString(R.string.your_data_restore_successfully)
        sendData(BackupType.RESTORE, DriveOperation.SAVE_DATA, title, content)
        // Listeners reload storage only after restoreInfo has been saved.
        EventBus.getDefault().post(ReloadStorageEvent(true))
    } else {
        (appSharePrefs as PreferencesSettings).restoreInfo = restoreInfo
        val title = getString(R.string.error)
        val msg = exc.localizedMessage
        sendData(BackupType.RESTORE, DriveOperation.SAVE_DATA, title, msg)
    }

    // This is reached only after a save attempt, whether it succeeded or failed.
    notificationManager.cancel(-9999)
}
