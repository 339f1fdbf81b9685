/*
 * Schedules the daily 19:00 and 9:00 notification alarms from MainActivity. Each entry point
 * builds a Calendar set to that hour today, with minute and second zeroed. It then hands the
 * Calendar to the matching setup function on an IO coroutine, which is tied to the activity's
 * lifecycleScope.
 */
package com.syleto.recorder.model.extension

import android.content.BroadcastReceiver
import androidx.lifecycle.lifecycleScope
import com.syleto.recorder.ui.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

private inline fun <reified T : BroadcastReceiver> MainActivity.setupNotification(
    calendar: Calendar
) {
}

fun MainActivity.setupNotification19h00() {
    val calendar19h00: Calendar = Calendar.getInstance()
    calendar19h00.set(Calendar.HOUR_OF_DAY, 19);
    calendar19h00.set(Calendar.MINUTE, 0);
    calendar19h00.set(Calendar.SECOND, 0);

    // The setup function changes this Calendar in place and may move it forward by one day.
    lifecycleScope.launch(Dispatchers.IO) {
        setup19h00Coroutine(calendar19h00, this@setupNotification19h00)
    }
}

fun MainActivity.setupNotification9h00() {
    val calendar19h00: Calendar = Calendar.getInstance()
    calendar19h00.set(Calendar.HOUR_OF_DAY, 9);
    calendar19h00.set(Calendar.MINUTE, 0);
    calendar19h00.set(Calendar.SECOND, 0);

    lifecycleScope.launch(Dispatchers.IO) {
        setup9h00Coroutine(calendar19h00, this@setupNotification9h00)
    }
}
