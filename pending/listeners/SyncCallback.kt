package listeners

import com.syleto.recorder.model.model.DateFormatter
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity
import java.util.Date

/**
 * Refreshes the signed-in account, the last backup time and the progress each time the view
 * model reports a sync state.
 */
class SyncCallback(private val activity: SyncAndBackupActivity) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        val binding = activity.binding
        val latestBackupTime = (activity.appSettings as PreferencesSettings).latestBackupTime
        binding.tvAccountEmail.text = activity.viewModel.accountEmail.get().orEmpty()
        binding.tvLastBackup.text =
            if (latestBackupTime > 0) DateFormatter.format(Date(latestBackupTime), "yyyy-MM-dd HH:mm") else ""
        binding.progressBar.progress = activity.viewModel.progress.get() ?: 0
    }
}
