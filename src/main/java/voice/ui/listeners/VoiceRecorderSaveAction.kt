/*
 * Holds two actions for the recording dialog. Kind 0 runs after a successful save: it may show a
 * rating dialog, may show a first-time discount offer, and then dismisses the dialog. Any other
 * kind stops recording with true.
 */
package voice.ui.listeners

import android.os.Bundle
import com.syleto.recorder.App
import com.syleto.recorder.model.extension.getActivityOrNull
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.main.fragment.RatingDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import app.view.ViewUtils
import app.premium.listeners.OfferType

class VoiceRecorderSaveAction(private val fragment: VoiceRecorderDialogFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val voiceRecorderDialogFragment = fragment
        when (kind) {
            0 -> {
                // The rating dialog appears only when the save counter is exactly 3 or 9, that is,
                // on the third and ninth successful saves, and only if an activity is available.
                if ((voiceRecorderDialogFragment.settings as PreferencesSettings).timeSaveRecordSucceed == 3 || (voiceRecorderDialogFragment.settings as PreferencesSettings).timeSaveRecordSucceed == 9) {
                    val activityOrNull = voiceRecorderDialogFragment.getActivityOrNull()
                    if (activityOrNull != null) {
                        RatingDialogFragment().apply {
                            this.arguments = Bundle().apply { putString("TITLE", null) }
                            this.ratingNavigator = RatingCallback(this, voiceRecorderDialogFragment)
                        }.let { ViewUtils.show(it, activityOrNull.supportFragmentManager) }
                    }
                }
                // Without an activity, the flag stays false and the offer is tried again on the
                // next save. With one, the offer is shown and the flag is set, so it appears once.
                if (!(voiceRecorderDialogFragment.settings as PreferencesSettings).firstTimeSaveRecordSucceed) {
                    val activityOrNull2 = voiceRecorderDialogFragment.getActivityOrNull()
                    if (activityOrNull2 != null) {
                        App.instance.showFirstYearDiscount(activityOrNull2.supportFragmentManager, type = OfferType.RECORD_SUCCEED_FIRST_TIME)
                        (voiceRecorderDialogFragment.settings as PreferencesSettings).firstTimeSaveRecordSucceed = true
                    }
                } else {
                    (voiceRecorderDialogFragment.settings as PreferencesSettings).firstTimeSaveRecordSucceed = true
                }
                // Dismissal follows both prompts and also happens when neither applies.
                voiceRecorderDialogFragment.dismissAllowingStateLoss()
            }
            else -> {
                voiceRecorderDialogFragment.stopRecording(true)
            }
        }
    }
}
