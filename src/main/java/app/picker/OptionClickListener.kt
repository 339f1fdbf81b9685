/*
 * Click handler for one row, where mode picks what source is cast to: 0 means a
 * SamplePickerAdapter whose item at position is a sample-rate option, anything else a
 * VoiceRecorderFragment whose tab at position is opened. A source of the wrong type throws
 * ClassCastException on click.
 */
package app.picker

import android.view.View
import biometric.BillingManager
import com.syleto.recorder.App
import com.syleto.recorder.model.model.SampleRateItem
import com.syleto.recorder.ui.setting.activity.SampleRateActivity
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import app.setting.listeners.SampleRateDialogCallback

class OptionClickListener(
    private val position: Int,
    private val mode: Int,
    private val source: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val optionAdapter = source as SamplePickerAdapter
                val item = optionAdapter.items[position] as SampleRateItem
                val activity = optionAdapter.host.activity
                // Only the exact string "96" goes through showPremium, with a callback holding the
                // activity and position; every other rate is applied at once.
                val isHighQuality = item.sampleRate == "96"
                if (isHighQuality) {
                    BillingManager.getApp().showPremium(activity.supportFragmentManager,
                        callback = SampleRateDialogCallback(
                            activity,
                            position
                        )
                    )
                } else {
                    activity.selectSampleRate(position)
                }
            }
            else -> {
                val detailFragment = source as VoiceRecorderFragment
                detailFragment.switchTab(position)
            }
        }
    }
}
