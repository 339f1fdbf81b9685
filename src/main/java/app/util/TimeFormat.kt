package app.util

import java.util.Locale

/**
 * The seconds at a waveform [position]. Recordings shorter than 60 s use a tenfold progress
 * scale (see Recorder.getCurrentProgress), so there a position of 126 is 12.6 s.
 */
fun positionToSeconds(duration: Long, position: Float): Float = if (duration < 60) position / 10 else position

/** These milliseconds as an HH:mm:ss.SSS timestamp, for example 3723004 gives 01:02:03.004. */
fun Long.toTimestamp(): String =
    String.format(Locale.US, "%02d:%02d:%02d.%03d", this / 3600000, this / 60000 % 60, this / 1000 % 60, this % 1000)
