/*
 * Click handler for the trim button (type 0) and the delete button (any other type), which switch
 * the view model's isCountDown flag and the seek bar's action. Each button acts only when the flag
 * is in the opposite state, so a second click on the same button does nothing. Both stop the
 * current playback and restart it: trim from the start marker, delete from the beginning.
 */
package app.recorder.detail

import android.view.View
import app.databinding.EditRecorderBinding
import app.util.positionToSeconds
import app.waveform.WaveformAction
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import kotlin.math.roundToInt

class WaveformClickListener(
    private val activity: EditRecorderActivity,
    private val binding: EditRecorderBinding,
    private val type: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            // trim
            0 ->{
                activity.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_TRIM_CLICK");
                (activity.viewModel as EditRecorderViewModel).run {
                    if (!isCountDown.get()) {
                        isCountDown.set(true)
                        binding.waveformSeekBar.setTypeAction(WaveformAction.TRIM)
                        val recorder = getRecorderLiveData().value
                        recorder?.let {
                            stopPlayback(it)
                            val progress = binding.waveformSeekBar.getStartMarkerPosition()
                            // The marker position is converted to seconds, rounded, and then
                            // turned into milliseconds; for example, 12.6 s plays from 13000 ms.
                            val format = positionToSeconds(it.duration, progress)
                            val round = format.roundToInt()
                            playRecorder(it, round * 1000, 0)
                        }
                    }
                }
            }
            // delete
            else ->{
                activity.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_DELETE_CLICK")
                val vm = activity.viewModel as EditRecorderViewModel
                if (vm.isCountDown.get()) {
                    vm.run {
                        isCountDown.set(false)
                        binding.waveformSeekBar.setTypeAction(WaveformAction.DELETE)
                        getRecorderLiveData().value?.let {
                            stopPlayback(it)
                            // Delete mode always replays from position 0.
                            playRecorder(it, 0, 0)
                        }
                    }
                }
            }
        }
    }
}
