/*
 * Formats a Date as US-style text with both time and date, or as a lower-case time of day alone.
 */
package com.syleto.recorder.model.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(): String {
    val dateFormat: String = "hh:mm a, MMMM dd, yyyy"
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
    return simpleDateFormat.format(this)
}


fun Date.formatTime(): String {
    val dateFormat: String = "hh:mm a"
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
    val formatDate = simpleDateFormat.format(this)
    // The replacements only take effect when the default locale prints AM and PM; other locales
    // leave the text unchanged.
    return formatDate.replace("AM", "am").replace("PM", "pm")
}
