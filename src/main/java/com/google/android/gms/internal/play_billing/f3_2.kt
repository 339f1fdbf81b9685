package com.google.android.gms.internal.play_billing

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * The project's small date and list helpers, which stood under this Play Billing package name.
 */
object f3_2 {
    /** Formats [date] with [pattern]; a null [locale] means the default one. */
    @JvmStatic
    fun c(date: Date, pattern: String, locale: Locale?): String =
        SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(date)

    /** A new ArrayList holding the elements in order. */
    @JvmStatic
    fun <T> i(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    @JvmStatic
    fun <T> i(items: Array<out T>): ArrayList<T> = items.toCollection(ArrayList())

    /**
     * A waveform [position] (progress units) in seconds: recordings under 60 s use a tenfold
     * scale (Recorder.maxProgress), so 450 of a 45 s recording is 45.0.
     */
    @JvmStatic
    fun e(duration: Long, position: Float): Float = if (duration < 60L) position / 10 else position

    /** The calendar day of [date] in the default time zone. */
    @JvmStatic
    fun k(date: Date): LocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}
