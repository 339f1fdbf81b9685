package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.folder.IntentExtras
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.service.BackupType
import com.syleto.recorder.model.service.DriveOperation
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity

/**
 * Receives the "BackupService" broadcasts BackupService sends at each step: a step without a title
 * moves the screen's progress on (GET_FILE 33%, DOWNLOAD_FILE 66%), a titled one (done or failed)
 * ends it at 100% and shows its title and message; then runs [onBackupEvent].
 */
class BackupReceiver(private val screen: SyncAndBackupActivity, private val onBackupEvent: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras ?: return
        val isBackup = IntentExtras.getSyncMode(extras) == BackupType.BACKUP
        val step = IntentExtras.getSyncStep(extras) as DriveOperation? ?: DriveOperation.GET_FILE
        val title = extras.getString("TITLE")
        if (title.isNullOrEmpty()) {
            screen.viewModel.updateProgress((step.ordinal + 1) * 33, isBackup)
        } else {
            screen.viewModel.updateProgress(100, isBackup)
            // A screen in the background (state saved) takes no dialog.
            if (!screen.supportFragmentManager.isStateSaved) {
                screen.showDefaultDialog(screen.supportFragmentManager, title, extras.getString("MESSAGE"))
            }
        }
        onBackupEvent()
    }
}
