package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the "BackupService" broadcasts BackupService sends at each step and runs [onBackupEvent].
 */
class BackupReceiver(private val onBackupEvent: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onBackupEvent()
    }
}
