/*
 * Stores a call-recording switch's new state in the app preferences on each change. Type 0 sets
 * the incoming-call flag, and every other type, including negative ones, sets the outgoing-call
 * flag.
 */
package app.setting.listeners

import android.widget.CompoundButton
import com.syleto.recorder.ui.setting.activity.RecorderSettingActivity

class CallSettingCheckListener(private val activity: RecorderSettingActivity, private val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> activity.appSharePrefs.isIncomingCallEnabled = isChecked
            else -> activity.appSharePrefs.isOutgoingCallEnabled = isChecked
        }
    }

}
