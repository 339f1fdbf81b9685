package voice.ui.listeners

import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment

/**
 * Handed to the pages of the voice screen so they can reach it, e.g. to switch tabs after a save
 * or to start recording from the manager page.
 */
class RecorderSubmitter(val fragment: VoiceRecorderFragment)
