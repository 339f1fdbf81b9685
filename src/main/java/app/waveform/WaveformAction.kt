package app.waveform

/** What the waveform's selection does: TRIM keeps the part between the markers, DELETE removes it. */
enum class WaveformAction {
    TRIM,
    DELETE,
}
