package extensions

/**
 * The sample-rate setting is kept in kHz labels ("96", "48", "44", "32", "22", "16", "11", "8");
 * this gives the rate in Hz. "44", "22" and "11" stand for the 44.1 kHz family.
 */
fun String.toSampleRate(): Int = when (this) {
    "44" -> 44100
    "22" -> 22050
    "11" -> 11025
    else -> toIntOrNull()?.times(1000) ?: 44100
}
