package app.sensor

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.voicerecoder.syleto.R
import quality.SoundQuality
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Small helpers the screens share. */
object DateParser {
    /** Runs [action] on the main thread after [delayMillis]. */
    fun runDelayed(delayMillis: Long, action: () -> Any) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
    }

    /** Parses [text] with [pattern]; throws ParseException when the text does not fit it. */
    @JvmStatic
    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(text)!!

    /** The title shown for [quality]. */
    fun getTitle(quality: SoundQuality, context: Context): String = context.getString(
        when (quality) {
            SoundQuality.HI_FI -> R.string.sound_quality_hi_fi
            SoundQuality.HIGH_QUALITY -> R.string.sound_quality_high
            SoundQuality.MEDIUM_QUALITY -> R.string.sound_quality_medium
            SoundQuality.LOW_QUALITY -> R.string.sound_quality_low
        }
    )
}
