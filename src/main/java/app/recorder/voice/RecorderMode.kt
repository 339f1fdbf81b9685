package app.recorder.voice

/**
 * The two pages of the voice screen: VOICE records, MANAGER lists the voice recordings.
 */
enum class RecorderMode {
    VOICE,
    MANAGER,
}
