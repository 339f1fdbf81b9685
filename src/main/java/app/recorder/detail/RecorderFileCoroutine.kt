/*
 * Gets the recorder's file, draws it into the waveform seek bar, then dismisses the given dialog
 * on the UI thread; invoke suspends, so it must run inside a coroutine.
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity

class RecorderFileCoroutine(
    val activity: RecorderDetailActivity,
    val recorder: Recorder,
    val fragment: DialogFragment
) {
    suspend operator fun invoke() {
        val file = recorder.getFile(activity)
        activity.binding.waveformSeekBar.setWaveform(file)
        activity.runOnUiThread {
            fragment.dismiss()
        }
    }

}
