/*
 * Formats durations in milliseconds or seconds as clock-style strings for display, and checks a
 * recording value against a fixed bound.
 */
package com.syleto.recorder.model.extension

import android.content.Context
import com.voicerecoder.syleto.R
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05".
 */
fun formatTimeIntervalMinSec(timeMillis: Long): String {
    return String.format(
        Locale.getDefault(),
        "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeMillis),
        TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60
    )
}

/**
 * Takes off hours first, then minutes from the remainder, then seconds. For example, 3,723,456 ms
 * gives "01:02:03.456".
 */
fun formatTimeHourInMillis(millis: Long): String {
    val hour = TimeUnit.MILLISECONDS.toHours(millis)
    val minute = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hour))
    val second = TimeUnit.MILLISECONDS.toSeconds(
        millis - TimeUnit.HOURS.toMillis(hour)
                - TimeUnit.MINUTES.toMillis(minute)
    )
    val milli = millis - TimeUnit.HOURS.toMillis(hour) -
            TimeUnit.MINUTES.toMillis(minute) -
            TimeUnit.SECONDS.toMillis(second)
    return "${
        if (hour >= 10) hour
        else "0$hour"
    }:${
        if (minute >= 10) minute
        else "0$minute"
    }:${
        if (second >= 10) second
        else "0$second"
    }.$milli"
}

/**
 * The duration here is in seconds. For example, 125 gives minute 2 and second 5 for the
 * d_min_d_sec template.
 */
fun formatTime(duration: Long, context: Context): String {
    val minute = duration / 60
    val second = duration % 60
    return String.format(context.getString(R.string.d_min_d_sec), minute, second)
}

/**
 * maxDuration, and not this value, decides the layout. Below 3,600,000 ms (one hour) only mm:ss is
 * shown, and hours wrap at 24. For example, 3,725,000 with maxDuration 7,200,000 gives "01:02:05".
 */
fun Long.formatHourMinuteSecond(maxDuration: Long = 0): String {
    val second: Long = (this / 1000) % 60
    val minute: Long = ((this / (1000 * 60)) % 60)
    val hour: Long = ((this / (1000 * 60 * 60)) % 24)
    return if (maxDuration < 60 * 60 * 1000) "%02d:%02d".format(
        minute,
        second
    ) else "%02d:%02d:%02d".format(hour, minute, second)
}

/**
 * Both halves use maxDuration to choose the layout, so the elapsed and total times match. For
 * example, 30,000 of 120,000 ms gives "00:30 / 02:00".
 */
fun formatTimeWhileRunning(duration: Long, maxDuration: Long): String {
    return duration.formatHourMinuteSecond(maxDuration)
        .plus(" / ")
        .plus(maxDuration.formatHourMinuteSecond(maxDuration))
}

/**
 * Returns true only for values below 104,857,600.
 */
fun validateRecord(recordDuration: Long): Boolean {
    return recordDuration < 100 * 1024 * 1024
}

/**
 * The result is always hh:mm:ss, with hours wrapping at 24. For example, 3,725,000 ms gives
 * "01:02:05".
 */
fun duration(millisecondes: Long): String {
    val seconds: Long = millisecondes / 1000 % 60
    val minutes: Long = millisecondes / 60000 % 60
    val hours: Long = millisecondes / 3600000 % 24
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
