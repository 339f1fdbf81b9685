/*
 * Loads the recorder's audio file into the waveform seek bar and then dismisses the given dialog,
 * with the dismissal posted to the UI thread.
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.EditRecorderActivity

class LoadWaveformCoroutine( private val activity: EditRecorderActivity,private val recorder: Recorder, private val fragment: DialogFragment) {


    suspend fun invokeSuspend() {
        val binding = activity.binding
        val file = recorder.getFile(activity)
        binding.waveformSeekBar.setWaveform(file)
        activity.runOnUiThread {
            fragment.dismiss()
        }
    }
}
