/*
 * Routes clicks on the sync and backup screen by action. Action 0 closes the screen and 1 starts
 * sign-in. Action 2 starts a backup and any other value starts a restore, both run by
 * BackupService.
 */
package app.setting.listeners

import android.content.Intent
import android.view.View
import com.syleto.recorder.model.service.BackupService
import com.syleto.recorder.model.service.BackupType
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity

class SyncBackupClickListener(private val activity: SyncAndBackupActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            when(action) {
                0 -> finish()
                1 -> startSignIn()
                2 -> {
                    // Syncing is flagged and progress is set to 5 before the service starts;
                    // updateProgress gets true here and false in the restore branch.
                    viewModel.isSyncing.set(true)
                    viewModel.updateProgress(5, true)
                    startService(Intent(this, BackupService::class.java).also {
                        // SYNC_MODE tells BackupService which BackupType to run; the restore
                        // branch uses the same key.
                        it.putExtra("SYNC_MODE", BackupType.BACKUP)
                    })
                }
                else -> {
                    viewModel.isSyncing.set(true)
                    viewModel.updateProgress(5, false)
                    startService(Intent(this, BackupService::class.java).also {
                        it.putExtra("SYNC_MODE", BackupType.RESTORE)
                    })
                }
            }
        }
    }
}
