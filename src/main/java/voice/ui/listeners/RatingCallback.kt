package voice.ui.listeners

import com.syleto.recorder.ui.main.fragment.RatingDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import listeners.RatingNavigator

/**
 * The rating dialog's navigator after a recording is saved.
 */
class RatingCallback(
    override val activity: RatingDialogFragment,
    override val voiceFragment: VoiceRecorderDialogFragment
) : RatingNavigator
