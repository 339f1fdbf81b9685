/*
 * Handles the recording dialog's buttons by kind. Kind 0 starts recording and kind 1 stops it. Any
 * other kind drops a flag while the view model reports enabled, and stops recording when it does
 * not.
 */
package voice.ui.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.syleto.recorder.model.extension.toDuration
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import com.voicerecoder.syleto.R

class VoiceRecorderClickLambda(
    val fragment: VoiceRecorderDialogFragment,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View): Unit = handleClick(p1)

    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                fragment.eventTracker.logEvent("VOICE_CLICK_BUTTON")
                fragment.startRecording()
            }
            1 -> {
                fragment.stopRecording(false)
            }
            else -> {
                if (fragment.viewModel.isEnabled.get()) {
                    fragment.eventTracker.logEvent("HOME_RECORDING_FLAG_CLICK")
                    val context = fragment.requireContext()
                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_flag,
                    )
                    if (drawable != null) {
                        val audioRecordView = fragment.binding.audioRecordView
                        // The flag takes the last history entry, or 0f when history is empty;
                        // flagList and flagIconList stay paired by index.
                        val x = (audioRecordView.history.lastOrNull() ?: 0f)
                        audioRecordView.flagList.add(x)
                        audioRecordView.flagIconList.add(drawable)
                        audioRecordView.invalidate()
                    }

                    // The title is parsed as a duration and stored as a flag position; nothing is
                    // stored when the title or the list is null.
                    fragment.viewModel.title.get()?.let { title ->
                        fragment.viewModel.recorder.flagPositions?.add(title.toDuration())
                    }
                } else {
                    fragment.stopRecording(false)
                }
            }
        }
    }
}
