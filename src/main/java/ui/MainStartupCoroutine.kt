/*
 * Waits one second, then reads the STOP_RECORD, REACH_LIMIT and IS_FIRST_LAUNCH extras from
 * MainActivity's intent; each is false when absent. It sends one broadcast for each extra that is
 * true, in that order.
 */
package ui

import android.content.Intent
import com.syleto.recorder.ui.main.activity.MainActivity
import kotlinx.coroutines.delay

suspend fun mainStartupCoroutine(activity: MainActivity) {
    // delay is cancellable, so cancelling the caller's scope during this wait ends the function
    // before any broadcast.
    delay(1000L)
    @Suppress("DEPRECATION")
    val stopRecord = activity.intent.getBooleanExtra("STOP_RECORD", false)

    @Suppress("DEPRECATION")
    val reachLimit = activity.intent.getBooleanExtra("REACH_LIMIT", false)

    @Suppress("DEPRECATION")
    val firstLaunch = activity.intent.getBooleanExtra("IS_FIRST_LAUNCH", false)

    if (stopRecord) {
        activity.sendBroadcast(Intent("com.syleto.recorder.syleto.SAVE_RECORD_ACTION"))
    }

    if (reachLimit) {
        activity.sendBroadcast(Intent("com.syleto.recorder.REACH_LIMIT_ACTION"))
    }

    if (firstLaunch) {
        activity.sendBroadcast(Intent("com.syleto.recorder.FIRST_OPEN_APP"))
    }
}
