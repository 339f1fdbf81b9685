package dialogs

import android.content.Context
import android.view.View
import biometric.BillingManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.syleto.recorder.model.extension.showFeedback
import com.syleto.recorder.ui.main.fragment.RatingDialogFragment
import voice.ui.listeners.ReviewCompleteListener

// buttonType 0 opens feedback, 1 starts the in-app review, any other value only closes the dialog
class RatingDialogClickListener(private val fragment: RatingDialogFragment, private val buttonType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                fragment.ratingNavigator?.let {
                    // Cleared before feedback opens, whether or not the feedback screen appears.
                    BillingManager.getInstance().canShowComeBack = false
                    it.activity.requireContext().showFeedback()
                }
                // Runs even without a navigator, so the dialog path always ends here.
                fragment.dismiss()
            }

            1 -> {
                fragment.ratingNavigator?.let {
                    // The recorder dialog is already closed when this is clicked, so the review
                    // runs on the activity that hosts this dialog.
                    fragment.activity?.run {
                        // Falls back to the activity itself when applicationContext is null.
                        val context: Context = applicationContext ?: this
                        val reviewManager = ReviewManagerFactory.create(context)
                        // Asks the Play Store service for the review flow; the task fails when
                        // the store is unavailable.
                        @Suppress("UNCHECKED_CAST")
                        val task = reviewManager.requestReviewFlow() as Task<Any>
                        // Receives both success and failure, so a missing Play Store also reaches
                        // the listener.
                        task.addOnCompleteListener(
                            ReviewCompleteListener(
                                it.voiceFragment,
                                reviewManager, this
                            )
                        )
                    }
                }
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
