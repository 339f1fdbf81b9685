package voice

/**
 * A host that listens to the recorder dialog.
 */
interface VoiceRecorderListener
