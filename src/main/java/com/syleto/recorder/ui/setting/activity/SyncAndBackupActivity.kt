/*
 * Manages cloud backup to Google Drive. The user signs in with Google Sign-In, the account goes to
 * SyncAndBackupViewModel to build a Drive service, and a sync is started; the view model's events
 * come back through a SyncCallback observer. The sync and auto-backup flags live in the
 * SharePrefs-created settings and are written through updateSyncState, which also redraws the
 * status text and both switches. A receiver for "BackupService" broadcasts is registered in
 * onCreate and unregistered in onDestroy, and it carries a callback that calls startSync.
 * setupViews restores the last signed-in account, if there is one, before its own startSync call.
 */
package com.syleto.recorder.ui.setting.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.syleto.recorder.model.extension.registerAppReceiver
import com.syleto.recorder.model.extension.showCustomPopupMenu
import app.ui.action.UiCallback
import com.syleto.recorder.model.model.PreferencesSettings
import app.analytics.SharePrefs
import app.setting.listeners.SyncBackupClickListener
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SyncAndBackupBinding
import listeners.BackupReceiver
import listeners.SyncCallback
import extensions.setVisibleOrGone

@AndroidEntryPoint
class SyncAndBackupActivity :
    Hilt_SyncAndBackupActivity<SyncAndBackupBinding, SyncAndBackupViewModel>(SyncAndBackupViewModel::class) {

    /**
     * Created on first use. Every read casts it to PreferencesSettings, so SharePrefs.create must
     * return that type.
     */
    val appSettings by lazy { SharePrefs.create(this) }
    /**
     * The receiver is built lazily, on its first use in onCreate. The same instance is reused in
     * onDestroy, which unregistering requires.
     */
    private val backupReceiver by lazy {
        BackupReceiver(this) {
            viewModel.startSync()
        }
    }

    override fun getLayoutId() = R.layout.activity_sync_and_backup

    override fun setupViews() {
        binding.includedToolbar.nameText.text = getString(R.string.backup_to_cloud)
        binding.includedToolbar.backIcon.setOnClickListener {
            // The back icon finishes the screen directly, without the isSyncing check that
            // finishIfIdle makes.
            this@SyncAndBackupActivity.finish()
        }

        // Going by the code, this switch drives the overall sync flag: toggling it runs
        // updateSyncState.
        binding.switchWifiOnly.setOnCheckedChangeListener { _, isChecked ->
            updateSyncState(isChecked)
        }

        // The listener above is already attached here. If the stored value differs from the
        // switch's initial state, the listener fires once and reruns updateSyncState with the same
        // value. That nested call changes nothing further, so it stops there.
        updateSyncState((appSettings as PreferencesSettings).isSyncBackup)

        binding.btnSignIn.setOnClickListener { startSignIn() }
        // The signed-in account's name opens the account menu: change account or log out.
        binding.tvAccountName.setOnClickListener {
            // A null menu id is passed on as 0.
            showCustomPopupMenu(it, R.menu.menu_sync_account) { id -> UiCallback(this, 8, binding).onMenuItemClick(id ?: 0) }
        }
        // llBackupButton starts a backup and llRestoreButton a restore, both through BackupService.
        binding.layoutSignIn.setOnClickListener(SyncBackupClickListener(this, 2))
        binding.layoutAccount.setOnClickListener(SyncBackupClickListener(this, 3))

        binding.ivAccount.setOnClickListener {
            binding.layoutBackup.isVisible = !binding.layoutBackup.isVisible
        }
        // The backup panel starts visible, and tapping the account icon toggles it.
        binding.layoutBackup.setVisibleOrGone(true)

        // The bar's range is fixed at 0 to 100, so progress values are expected in that range.
        with(binding.progressBar) {
            min = 0
            max = 100
        }

        // updateSyncState earlier in setupViews has already set isAutoBackup equal to
        // isSyncBackup, so this reads that value. The listener is attached after isChecked is set,
        // so loading the value writes nothing back.
        val isAutoBackup = (appSettings as PreferencesSettings).isAutoBackup
        with(binding.switchAutoBackup) {
            isChecked = isAutoBackup
            setOnCheckedChangeListener { _, isChecked ->
                (appSettings as PreferencesSettings).isAutoBackup = isChecked
            }
        }

        viewModel.events.observe(this, Observer(SyncCallback(this)))

        val account = GoogleSignIn.getLastSignedInAccount(this)
        // Without a last signed-in account or its email, no Drive service is built and isSyncing
        // is set to false. startSync still runs in both cases.
        if (account?.email == null) {
            viewModel.isSyncing.set(false)
        } else {
            viewModel.createDriveService(account)
            viewModel.accountEmail.set(account.email)
        }
        viewModel.startSync()
    }

    /**
     * Writes the same value to both isSyncBackup and isAutoBackup, then reloads both switches from
     * settings. Turning sync on or off therefore also overrides the auto-backup switch. For
     * example, isSync false hides layoutAutoBackup, shows the "off" text and leaves both switches
     * unchecked.
     */
    fun updateSyncState(isSync : Boolean) {
        binding.layoutAutoBackup.setVisibleOrGone(isSync)

        binding.tvStatus.text = if (isSync) {
            getString(R.string.sync_and_backup_is_on)
        } else {
            getString(R.string.sync_and_backup_is_off)
        }

        (appSettings as PreferencesSettings).isSyncBackup = isSync
        binding.switchWifiOnly.isChecked = (appSettings as PreferencesSettings).isSyncBackup
        (appSettings as PreferencesSettings).isAutoBackup = isSync
        binding.switchAutoBackup.isChecked = (appSettings as PreferencesSettings).isAutoBackup
    }

    /**
     * Builds new options and a new client on every access. It requests the email plus the Drive
     * file and app-data scopes for the signed-in account.
     */
    val googleSignInClient: GoogleSignInClient
        get() {
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

            builder.requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            builder.requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))

            builder.requestEmail()

            val gso = builder.build()
            return GoogleSignIn.getClient(this, gso)
        }

    fun startSignIn() {
        // Tạo Intent đăng nhập
        val signInIntent = googleSignInClient.signInIntent
        // Mở Activity đăng nhập
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying RC_SIGN_IN and non-null data are handled. A failed sign-in reaches
        // the failure listener, which only prints the stack trace and leaves the screen unchanged.
        if (requestCode == RC_SIGN_IN && data != null) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            task.addOnSuccessListener { acc ->
                // Đăng nhập thành công
                viewModel.createDriveService(acc)
                viewModel.accountEmail.set(acc.email)
                // A successful sign-in turns both sync and auto-backup on through updateSyncState.
                updateSyncState(true)
            }.addOnFailureListener { e ->
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens for broadcasts with the "BackupService" action from creation until onDestroy
        // unregisters the same receiver.
        registerAppReceiver(backupReceiver, IntentFilter("BackupService"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(backupReceiver)
    }

    /**
     * Closes the screen only when no sync is running. While isSyncing is true the call does
     * nothing.
     */
    fun finishIfIdle() {
        if (viewModel.isSyncing.get()) return
        finish()
    }

    companion object {

        /**
         * Request code that links the result arriving in onActivityResult to the sign-in started
         * by startSignIn.
         */
        const val RC_SIGN_IN = 1000
    }
}
