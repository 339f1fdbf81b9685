package listeners

import com.syleto.recorder.model.model.DateFormatter
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity
import java.util.Date

/**
 * Refreshes the last backup time shown by the screen each time the view model reports a sync
 * state.
 */
class SyncCallback(private val activity: SyncAndBackupActivity) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        val latestBackupTime = (activity.appSettings as PreferencesSettings).latestBackupTime
        activity.viewModel.lastBackup.set(
            if (latestBackupTime > 0) DateFormatter.format(Date(latestBackupTime), "yyyy-MM-dd HH:mm") else ""
        )
    }
}
