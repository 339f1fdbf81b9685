/*
 * Serves the recorder edit screen as one callback type whose behaviour is picked by mode. The
 * loaded-recorder path configures the waveform seek bar and loads the waveform on the IO
 * dispatcher. Mode 1 closes the screen. Any other mode turns the two waveform markers into
 * milliseconds and starts a cut on the IO dispatcher behind a progress dialog.
 */
package app.recorder.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.EditRecorderBinding
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getProgressRecord
import com.syleto.recorder.model.extension.showProgress
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class EditRecorderClickHandler(
    private val activity: EditRecorderActivity,
    private val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (mode) {
            // Mode 0 receives the loaded recorder and prepares the waveform; the others are click callbacks.
            0 -> {
                // A null recorder returns before any progress dialog is shown.
                val recorder = obj as Recorder? ?: return
                val dialog = activity.supportFragmentManager.showProgress()
                val binding = activity.binding as EditRecorderBinding
                binding.waveformSeekBar.apply {
                    progress = recorder.progress
                    setMaxProgress(recorder.maxProgress)
                    setStartMarkerPosition(0F)
                    // The markers start at 0 and maxProgress, so the whole recording is selected
                    // at first.
                    setEndMarkerPosition(maxProgress)
                    setDrawMarker(true)
                }
                binding.waveformSeekBar.setRealProgress(activity.viewModel.recorderLiveData.value?.duration ?: 0L)

                // The dialog is handed to LoadWaveformCoroutine, which is launched on IO so the
                // waveform load stays off the main thread.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    LoadWaveformCoroutine(activity, recorder, dialog).invokeSuspend()
                }
            }
            else -> onClick(obj as View)
        }
    }

    private fun onClick(view: View) {
        when (mode) {
            1 -> {
                activity.finish()
            }
            else -> {
                activity.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_DONE_CLICK")
                // The countdown flag picks the cut path: CutAudioCoroutine when it is set,
                // CutAudioTask otherwise.
                if (activity.viewModel.isCountDown.get()) {
                    activity.viewModel.getRecorder()?.let { recorder ->
                        val wave = (activity.binding as EditRecorderBinding).waveformSeekBar
                        // The marker times are scaled with the duration from getRecorder() and
                        // multiplied by 1000, but the recorder cut below is the live-data value.
                        val start = wave.getStartMarkerToMilliseconds().getProgressRecord(recorder.duration) * 1000
                        val end = wave.getEndMarkerToMilliseconds().getProgressRecord(recorder.duration) * 1000
                        activity.viewModel.recorderLiveData.value?.let {
                            val dialog = activity.supportFragmentManager.showProgress()
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // CutAudioCoroutine takes the cut length end - start first, then
                                // start and end in order.
                                CutAudioCoroutine((end - start).toLong(), activity, it, start.toLong(), end.toLong(), dialog).invokeSuspend()
                            }
                        }
                    }
                } else {
                    activity.viewModel.getRecorder()?.let { recorder ->
                        val wave = (activity.binding as EditRecorderBinding).waveformSeekBar
                        val start = wave.getStartMarkerToMilliseconds().getProgressRecord(recorder.duration) * 1000
                        val end = wave.getEndMarkerToMilliseconds().getProgressRecord(recorder.duration) * 1000
                        activity.viewModel.recorderLiveData.value?.let {
                            val dialog = activity.supportFragmentManager.showProgress()
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                // End and start are passed swapped to match CutAudioTask's
                                // startTime - endTime length; for example, start 2000 and end 7000
                                // give a 5000 ms cut.
                                CutAudioTask(it, end.toLong(), start.toLong(), activity, dialog).run()
                            }
                        }
                    }
                }
            }
        }
    }
}
