package voice

import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment

/**
 * Links the save dialog to the recorder dialog that opened it, so saving or cancelling can close
 * both and run the after-save flow there.
 */
class RecorderSaveListener(val fragment: VoiceRecorderDialogFragment)
