/*
 * Click handler for the edit screen's buttons, with the action chosen by type: 0 toggles playback,
 * 1 opens the save dialog, and any other value undoes the last cut. Undo pops snapshots from the
 * view model's items list, which CutAudioCoroutine fills before each successful cut. Whether
 * playback starts from the start marker depends on isCountDown, which WaveformClickListener turns
 * on for trim and off for delete.
 */
package app.recorder.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import extensions.showDialog as show
import app.recorder.playback.PreparePlaybackCoroutine
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getProgressRecord
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.fragment.CutSucceedDialogFragment
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditRecorderClickListener(val activity: EditRecorderActivity, val type: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when (type) {
            // play / pause
            0 -> {
                val recorder = (activity.viewModel as EditRecorderViewModel).getRecorderLiveData().value
                recorder?.let {
                    (activity.viewModel as EditRecorderViewModel).run{
                        // A paused player resumes where it stopped instead of starting again from
                        // the marker.
                        if (isPaused.get()) {
                            resumePlayback(it)
                        } else {
                            val progress: Int =
                                activity.binding.waveformSeekBar.getStartMarkerToMilliseconds()
                            currentRecorder = it

                            if (getPlayerManager().isPlaying(it.identifier)) {
                                // Also clears isPlaying, which the play/pause icon shows.
                                stopPlayback(it)
                                // Marks the state as paused, so the next click takes the resume
                                // path above.
                                isPaused.set(true)
                            } else {
                                // Launched on the main dispatcher in the view model's scope, so it
                                // is cancelled along with the view model.
                                viewModelScope.launch(Dispatchers.Main) {
                                    PreparePlaybackCoroutine(it, this@run)
                                }

                                // Only in trim mode does playback start from the start marker; the
                                // marker value goes through getProgressRecord and is multiplied by
                                // 1000 before it is passed as the start position.
                                if (isCountDown.get()) {
                                    getRecorderLiveData().value?.let { recorder ->
                                        playRecorder(
                                            recorder,
                                            progress.getProgressRecord(recorder.duration) * 1000,
                                            0
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // save
            1 -> {
                activity.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_SAVE_CLICK")
                val recorder = (activity.viewModel as EditRecorderViewModel).getRecorderLiveData().value
                recorder?.let {
                    val fragment = CutSucceedDialogFragment()
                    val bundle = Bundle()
                    // The dialog receives the recorder under the key RECORDER, and a navigator
                    // bound to this fragment, the recorder and the activity.
                    bundle.putParcelable("RECORDER", it)
                    fragment.setArguments(bundle)
                    fragment.navigator = (EditRecorderNavigator(fragment,it, activity))
                    fragment.show(activity.supportFragmentManager)
                }
            }
            // undo the last cut
            else ->{
                (activity.viewModel as EditRecorderViewModel).run {
                    if (items.isEmpty()) {
                        // Nothing to undo; because run is inline, this returns from onClick
                        // itself.
                        return
                    }

                    // Restores the newest snapshot and then removes it, so repeated clicks step
                    // further back.
                    getRecorderLiveData().value = items.last() as Recorder
                    items.removeAt(items.size - 1)
                }
            }

        }
    }
}
