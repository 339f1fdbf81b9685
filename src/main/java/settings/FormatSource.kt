package settings

import com.syleto.recorder.model.model.AudioFormatItem

/**
 * Told when a row of the audio format picker is tapped.
 */
interface FormatSource {
    fun onSelectItem(position: Int, item: AudioFormatItem)
}
