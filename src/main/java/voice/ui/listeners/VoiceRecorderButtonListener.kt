/*
 * Handles two voice screen buttons by kind. Kind 0 opens the search dialog limited to voice
 * recordings, and any other kind logs an offer click and opens the first-year discount.
 */
package voice.ui.listeners

import android.view.View
import com.syleto.recorder.App
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment

class VoiceRecorderButtonListener(
    val fragment: VoiceRecorderFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.eventTracker.logSessionUse()
                RecorderSearchDialogFragment
                    .newInstance(listOf(CallType.VOICE))
                    .show(fragment.childFragmentManager, null)
            }
            else -> {
                fragment.eventTracker.logSessionUse()
                fragment.eventTracker.logEvent("HOME_OFFER_CLICK")
                // Dismissal goes to a kind 5 action lambda, whose else branch logs
                // HOME_OFFER_CLOSE.
                App.instance.showFirstYearDiscount(
                    fragment.childFragmentManager,
                    onSaleDismiss = VoiceRecorderActionLambda(fragment, 5),
                )
            }
        }
    }
}
