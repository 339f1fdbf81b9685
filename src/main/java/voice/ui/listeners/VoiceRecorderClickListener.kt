/*
 * Handles two buttons of the recording dialog. Kind 0 toggles between pause and resume, and any
 * other kind logs the first-session done click and then stops recording with true.
 */
package voice.ui.listeners

import android.content.Intent
import android.view.View
import com.syleto.recorder.model.extension.getActivityOrNull
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import androidx.core.content.ContextCompat

class VoiceRecorderClickListener(private val fragment: VoiceRecorderDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val voiceRecorderDialogFragment = fragment
                // isEnabled decides the direction: if set, the click pauses. If clear, it is set
                // first, then RecordingService is started with a RESUME action and a window flag
                // is added when an activity exists. ContextCompat uses the foreground start on
                // newer Android versions and a plain start on older ones.
                if (voiceRecorderDialogFragment.viewModel.isEnabled.get()) {
                    voiceRecorderDialogFragment.pauseRecording()
                } else {
                    voiceRecorderDialogFragment.viewModel.isEnabled.set(true)
                    Intent(voiceRecorderDialogFragment.requireContext(), RecordingService::class.java).apply { this.putExtra("RECORDER_ACTION", PlaybackAction.RESUME) }.also { ContextCompat.startForegroundService(voiceRecorderDialogFragment.requireContext(), it) }
                    voiceRecorderDialogFragment.getActivityOrNull()?.window?.addFlags(128)
                }
            }
            else -> {
                fragment.eventTracker.homeRecordFirstSessionFirstDoneClick((fragment.settings as PreferencesSettings).timeClickRecording)
                fragment.stopRecording(true)
            }
        }
    }
}
