/*
 * Calls selectSampleRate(index) only when the dialog reports true; false does nothing.
 */
package app.setting.listeners

import com.syleto.recorder.ui.setting.activity.SampleRateActivity

class SampleRateDialogCallback(private val activity: SampleRateActivity, val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        with(activity) {
            if ((value as Boolean)) {
                selectSampleRate(index)
            }
        }
    }
}
