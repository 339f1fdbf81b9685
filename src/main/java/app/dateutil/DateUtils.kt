/*
 * Formats, parses and converts between Date, Calendar, LocalDate and LocalDateTime, using shared
 * pattern constants. Each call builds a fresh SimpleDateFormat, mostly with the default locale.
 * setAppShare stores the preferences that convertTimeMemo reads for its AM/PM markers. Before it
 * is called, the markers stay "AM"/"PM". The diff helpers convert both dates through the system
 * default zone before counting.
 */
package app.dateutil

import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

object DateUtils {
    val YYYY_MM_DD: String = "yyyy-MM-dd"
    val YYYYMMDD: String = "yyyyMMdd"
    val YYYY_MM_DD_HH_MM_SS: String = "yyyy-MM-dd HH:mm:ss"
    private val DD_MM_YYYY: String = "dd/MM/yyyy"
    val DD_MM: String = "dd MM"
    private val MM_YYYY: String = "M, yyyy"
    val HH_MM: String = "HH:mm"
    val hh_mm: String = "hh:mm"
    private val HH: String = "HH"
    private val mm: String = "mm"

    fun setAppShare(pAppSharePrefs: PreferencesStore) {
        appSharePrefs = pAppSharePrefs
    }

    private var appSharePrefs: PreferencesStore? = null
    /**
     * A null date gives "". The marker is appended only for the hh_mm pattern and comes from the
     * 24-hour hour: 13:05 formats as "01:05", and convertHour gives "13", so the result is "01:05
     * PM".
     */
    fun convertTimeMemo(date: Date?, format: String? = hh_mm): String? {
        var formatTime = format
        if (date == null) return ""

        val sdf = SimpleDateFormat(formatTime)
        // Vietnamese uses CH/SA in place of PM/AM
        val pm = if ((appSharePrefs as PreferencesSettings?)?.currentCodeLang == "vi") "CH" else "PM"
        val am = if ((appSharePrefs as PreferencesSettings?)?.currentCodeLang == "vi") "SA" else "AM"
        if (formatTime == hh_mm) {
            return sdf.format(date) + " " + (if (convertHour(date).toInt() < 12) am else pm)
        }

        return sdf.format(date)
    }

    fun formatLocalDate(localDate: LocalDate): String {
        val formatter = DateTimeFormatter.ofPattern(DD_MM_YYYY)
        return localDate.format(formatter)
    }

    fun convertDateMemo(date: Date?, format: String? = DD_MM_YYYY): String? {
        var formatTime = format
        if (date == null) return ""

        val sdf = SimpleDateFormat(formatTime)
        return sdf.format(date)
    }

    fun convertDateLocalToDate(date: String, pattern: String = YYYY_MM_DD): LocalDate {
        var formatTime = pattern
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(formatTime))
    }

    fun convertDateToTimePhoto(date: Date?): String? {
        val format = SimpleDateFormat(MM_YYYY)
        // A null date returns null, unlike convertDateMemo, which returns "".
        return date?.let { format.format(it) }
    }

    fun convertDateToCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        // A null date returns the current instant untouched. Otherwise the time of day is
        // truncated to midnight in the default zone.
        date?.let {
            calendar.timeInMillis = it.time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }
        return calendar
    }

    @Throws(ParseException::class)
    fun convertStringToCalendar(date: String?, format: String = YYYY_MM_DD_HH_MM_SS): Date? {
        // The ENGLISH locale keeps parsing independent of the device language. A null input
        // returns null, and text that does not match the pattern throws ParseException.
        val format = SimpleDateFormat(format, Locale.ENGLISH)
        return date?.let {
            format.parse(date)
        }
    }

    fun convertHour(date: Date?): String {
        if (date == null) return ""

        val sdf = SimpleDateFormat(HH)
        return sdf.format(date)
    }

    fun convertMinute(date: Date?): String {
        if (date == null) return ""

        val sdf = SimpleDateFormat(mm)
        return sdf.format(date)
    }

    fun calendarFromLocalDate(localDate: LocalDate): Calendar? {
        // Only year, month and day are set, so the hour, minute and second stay at the current
        // time of day.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, localDate.year)
        // Calendar months start at 0, LocalDate months at 1
        calendar.set(Calendar.MONTH, localDate.monthValue - 1)
        calendar.set(Calendar.DATE, localDate.dayOfMonth)
        return calendar
    }

    fun convertDateToString(date: Date?, pattern: String = YYYY_MM_DD_HH_MM_SS): String? {
        var formatTime = pattern
        return try {
            val sdf = SimpleDateFormat(formatTime)
            // A null date formats the current time instead of returning null.
            date?.let { sdf.format(it) } ?: sdf.format(Date(Calendar.getInstance().timeInMillis))
        } catch (exception: Exception) {
            val sdf = SimpleDateFormat(formatTime, Locale.US)
            date?.let { sdf.format(it) } ?: sdf.format(Date(Calendar.getInstance().timeInMillis))
        }
    }

    fun convertDateToLocalDate(date: Date?): LocalDate? {
        val localDateString = convertDateToString(date)
        // Formats with the full date-time pattern and parses the text back, keeping only the date.
        // A null date therefore yields today's date.
        return localDateString?.let { convertDateLocalToDate(it, YYYY_MM_DD_HH_MM_SS) }
    }

    /** Whole days from [from] to [to] as local date-times, negative when [to] is earlier. */
    fun diffDays(from: Date, to: Date): Int {
        // ChronoUnit counts complete days, so 23:00 to 22:00 on the next day gives 0.
        return ChronoUnit.DAYS.between(toLocalDateTime(from), toLocalDateTime(to)).toInt()
    }

    fun diffMinutes(from: Date, to: Date): Int {
        return ChronoUnit.MINUTES.between(toLocalDateTime(from), toLocalDateTime(to)).toInt()
    }

    fun diffSeconds(from: Date, to: Date): Int {
        return ChronoUnit.SECONDS.between(toLocalDateTime(from), toLocalDateTime(to)).toInt()
    }

    /**
     * Uses the system default zone, so the same instants can give different local date-times on
     * devices in different zones.
     */
    private fun toLocalDateTime(date: Date): LocalDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
}
