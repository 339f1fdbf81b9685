package screens

import com.syleto.recorder.model.utils.RecordingNewListener
import com.syleto.recorder.ui.main.activity.MainActivity
import event.StartRecordEvent
import org.greenrobot.eventbus.EventBus
import ui.ExitNavigator
import ui.bottombar.BottomBarType

/**
 * The main screen's navigator: the exit dialog closes its activity, and a new-recording request
 * opens the recorder page and starts recording.
 */
class MainNavigator(override val activity: MainActivity) : ExitNavigator, RecordingNewListener {
    override fun onNewRecordingClick() {
        activity.binding.pager.setCurrentItem(BottomBarType.VOICE.ordinal, false)
        EventBus.getDefault().post(StartRecordEvent())
    }
}
