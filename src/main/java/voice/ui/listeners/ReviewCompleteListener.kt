/*
 * Receives the result of a review-info request and, if it succeeded, marks the user as rated and
 * launches the in-app review flow with that ReviewInfo. The returned task gets a
 * VoiceRecorderCompleteListener on completion. An unsuccessful request does nothing.
 */
package voice.ui.listeners

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import app.voice.VoiceRecorderCompleteListener

class ReviewCompleteListener(private val fragment: VoiceRecorderDialogFragment, private val reviewManager: ReviewManager, private val activity: FragmentActivity) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            (fragment.settings as PreferencesSettings).isUserRated = true
            reviewManager.launchReviewFlow(activity, task.result as ReviewInfo).apply {
                this.addOnCompleteListener(VoiceRecorderCompleteListener())
            }.apply {
                // A failed review flow is only logged.
                this.addOnFailureListener { it.printStackTrace() }
            }
        }
    }
}
