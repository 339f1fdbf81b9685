package dialogs

import android.content.Context
import android.util.Log
import android.view.View
import biometric.BillingManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.syleto.recorder.model.extension.MenuItemExtensions
import com.syleto.recorder.ui.main.fragment.RatingDialogFragment
import voice.ui.listeners.ReviewCompleteListener
import a8.a_2
import b8.g_2
import b8.i_2
import com.google.android.play.core.review.b_2
import d6.j_2
import e6.l_2

// buttonType 0 opens feedback, 1 starts the in-app review, any other value only closes the dialog
class RatingDialogClickListener(private val fragment: RatingDialogFragment, private val buttonType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                fragment.ratingNavigator?.let {
                    // Cleared before feedback opens, whether or not the feedback screen appears.
                    BillingManager.getInstance().canShowComeBack = false
                    MenuItemExtensions.showFeedback(it.activity.b0())
                }
                // Runs even without a navigator, so the dialog path always ends here.
                fragment.j0(false, false)
            }

            1 -> {
                fragment.ratingNavigator?.let {
                    // Nothing happens when voiceFragment is not attached to an activity.
                    it.voiceFragment.activity?.run {
                        // Falls back to the activity itself when applicationContext is null.
                        val context: Context = applicationContext ?: this
                        val reviewManager = b_2(a_2(context))
                        val reviewService = reviewManager.a
                        val logger = a_2.c
                        logger.f("requestInAppReview (%s)", reviewService.b)
                        // Requests the review flow from the Play Store service, failing if it is unavailable
                        val task: Task<Any>
                        if (reviewService.a == null) {
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e(
                                    "PlayCore",
                                    l_2.g(logger.a, "Play Store app is either not installed or not the official version")
                                )
                            }
                            // The task is already failed, so ReviewCompleteListener still runs for
                            // this case.
                            task = Tasks.forException<Any>(j_2())
                        } else {
                            val source = TaskCompletionSource<Any>()
                            val connection = reviewService.a
                            val request = i_2(reviewService, source, source, 2)
                            // The source is recorded and its completion listener attached under
                            // the lock on connection.f, so the two happen together.
                            synchronized(connection.f) {
                                connection.e.add(source)
                                source.task.addOnCompleteListener(g_2(connection, source))
                            }
                            synchronized(connection.f) {
                                // The counter rises on every request; a previous value above zero
                                // only logs.
                                if (connection.k.getAndIncrement() > 0) {
                                    val connectionLogger = connection.b
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Log.d("PlayCore", l_2.g(connectionLogger.a, "Already connected to the service."))
                                    }
                                }
                            }
                            // The request is posted through connection.a() instead of running on
                            // this thread.
                            connection.a().post(i_2(connection, source, request, 0))
                            task = source.task
                        }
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
                fragment.j0(false, false)
            }
            else -> {
                fragment.j0(false, false)
            }
        }
    }
}
