package dialogs

import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.syleto.recorder.model.extension.MenuItemExtensions
import a8.a_2
import b8.g_2
import b8.i_2
import com.google.android.play.core.review.b_2
import d6.j_2
import e6.l_2
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task

/**
 * The Play Core review request as the first commit had it inlined, written against the
 * library's obfuscated internals, which review 2.0.2 does not expose under these names.
 * RatingDialogClickListener asks the library's own ReviewManager instead; nothing calls this.
 */
object RatingReviewRequestLibrary {
    fun request(context: Context): Task<Any> {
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
        return task
    }
}
