/*
 * Broadcast receiver for the recording dialog, with two roles chosen by kind. Kind 0 handles
 * control actions. A time-limit action shows a dialog whose save button stops recording through
 * VoiceRecorderSaveAction kind 1 and whose cancel does nothing. A save action stops recording, and
 * a heads-up notification action flips isEnabled. Any other kind takes progress updates, showing
 * the formatted duration as the title and collecting amplitudes.
 */
package voice.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syleto.recorder.model.extension.duration
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import com.voicerecoder.syleto.R

class VoiceRecorderReceiver(private val fragment: VoiceRecorderDialogFragment, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val voiceRecorderDialogFragment = fragment
        when (kind) {
            0 -> {
                // A null intent or an unknown action matches no branch and is ignored.
                when (intent?.action) {
                    "com.syleto.recorder.REACH_LIMIT_ACTION" -> {
                        voiceRecorderDialogFragment.requireContext().showDefaultDialog(
                            voiceRecorderDialogFragment.childFragmentManager,
                            voiceRecorderDialogFragment.getString(R.string.the_time_record_limited),
                            null, null, null, null,
                            voiceRecorderDialogFragment.getString(R.string.save),
                            VoiceRecorderSaveAction(voiceRecorderDialogFragment, 1),
                            voiceRecorderDialogFragment.getString(R.string.cancel),
                            {},
                            false
                        )
                    }
                    "com.syleto.recorder.syleto.SAVE_RECORD_ACTION" -> {
                        voiceRecorderDialogFragment.stopRecording(true)
                    }
                    "com.syleto.recorder.HEAD_UP_NOTIFICATION_ACTION" -> {
                        voiceRecorderDialogFragment.viewModel.isEnabled.set(!voiceRecorderDialogFragment.viewModel.isEnabled.get())
                    }
                }
            }
            else -> {
                if (intent != null && intent.action == "com.syleto.recorder.ACTION_RECORD") {
                    // Missing extras default to 0, so a bare broadcast shows a zero duration and
                    // appends amplitude 0.
                    val durationRecord = intent.getLongExtra("DURATION_RECORD", 0L)
                    val amplitude = intent.getIntExtra("AMPLITUDE_RECORD", 0)
                    voiceRecorderDialogFragment.viewModel.title.set(duration(durationRecord))
                    val voiceViewModel = voiceRecorderDialogFragment.viewModel
                    // duration is set to twice the amplitude, so amplitude 1200 gives 2400. items
                    // grows by one entry per broadcast.
                    voiceViewModel.duration.set(amplitude * 2)
                    voiceRecorderDialogFragment.items.add(amplitude)
                }
            }
        }
    }
}
