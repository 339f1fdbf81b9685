/*
 * Backs a sync and backup screen. createDriveService turns a signed-in Google account into a Drive
 * client wrapped in GoogleDriveFileService, and updateProgress feeds the observable progress and
 * status text. At 100 it clears isSyncing, and startSync posts true to events from an IO coroutine
 * for an observer to act on. driveService stays null until createDriveService runs.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.syleto.recorder.model.service.GoogleDriveFileService
import com.voicerecoder.syleto.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAndBackupViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {

    val isSyncing = ObservableBoolean()
    val accountEmail = ObservableField<String>()
    val lastBackup = ObservableField<String>()

    val statusText = ObservableField("")
    val progress = ObservableField(0)

    val driveService = ObservableField<GoogleDriveFileService?>()
    val events = MutableLiveData<Boolean>()

    val isBusy = ObservableBoolean(false)

    fun createDriveService(googleAccount: GoogleSignInAccount) {
        // Requests only the drive.file scope, which limits Drive access to files this app creates
        // or opens.
        var credential = GoogleAccountCredential.usingOAuth2(context, listOf(DriveScopes.DRIVE_FILE))
        credential.selectedAccount = googleAccount.account

        var httpTransport = NetHttpTransport()

        var jsonFactory = GsonFactory.getDefaultInstance()

        // The app_name string is sent as the application name on Drive requests.
        var service = Drive.Builder(httpTransport, jsonFactory, credential)
            .setApplicationName(context.getString(R.string.app_name))
            .build()

        driveService.set(GoogleDriveFileService(service))
    }

    fun startSync() {
        viewModelScope.launch(Dispatchers.IO) {
            isBusy.set(true)
            // postValue is needed because this coroutine runs off the main thread, where setValue
            // would throw.
            events.postValue(true)
            isBusy.set(false)
        }
    }

    fun updateProgress(progress: Int, isBackup: Boolean) {
        this.progress.set(progress)
        // For example, progress 40 during a backup gives the backup text followed by " 40%".
        val text = if (isBackup) context.getString(R.string.processing_to_backup_data) else context.getString(R.string.processing_to_restore_data)
        this.statusText.set("$text $progress%")
        // Only exactly 100 finishes the run; stopping at 99 or skipping past 100 leaves isSyncing
        // unchanged and startSync is not called.
        if (progress == 100) {
            isSyncing.set(false)
            startSync()
        }
    }
}
