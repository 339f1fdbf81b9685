package listeners

import androidx.fragment.app.Fragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment

/**
 * What the rating dialog's buttons work with: the dialog itself (its context sends the feedback
 * mail) and the recorder dialog whose save brought it up (its settings record the review).
 */
interface RatingNavigator {
    val activity: Fragment
    val voiceFragment: VoiceRecorderDialogFragment
}
