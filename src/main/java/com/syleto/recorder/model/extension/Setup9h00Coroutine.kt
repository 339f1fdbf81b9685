/*
 * Registers a daily repeating RTC_WAKEUP alarm that broadcasts to Notification9h00Receiver, with
 * the first alarm at the Calendar's time.
 */
package com.syleto.recorder.model.extension

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.syleto.recorder.model.broadcast.Notification9h00Receiver
import com.syleto.recorder.ui.main.activity.MainActivity
import java.util.Calendar
import java.util.Date

fun setup9h00Coroutine(calendar: Calendar, activity: MainActivity) {
    val today = Date()
    // If 9:00 today is earlier than now (for example, when called at 10:15), the alarm is pushed
    // to 9:00 tomorrow.
    if (calendar.time.compareTo(today) < 0) {
        calendar.add(Calendar.DATE, 1)
    }
    val intent = Intent(activity.applicationContext, Notification9h00Receiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        activity.applicationContext, 0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // The Intent's component differs from the 19:00 alarm even though the request code is the same
    // 0, so the two schedules do not overwrite each other. Repeated calls update this one alarm.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY, pendingIntent
    )
}
