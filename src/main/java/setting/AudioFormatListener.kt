/*
 * Runs when the format picker reports a tap, and reaches the settings and the list through the
 * activity passed in.
 */
package setting

import settings.FormatSource
import com.syleto.recorder.model.model.AudioFormatItem
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.activity.AudioFormatActivity

/**
 * Marks the tapped format and stores it as the recording format (FORMAT_AUDIO).
 */
class AudioFormatListener(private val activity: AudioFormatActivity) : FormatSource {
    override fun onSelectItem(position: Int, item: AudioFormatItem) {
        item.isSelected = true
        (activity.appSharePrefs as PreferencesSettings).formatAudio = item.audioFormat
        // Redraws every row so that the new selection shows.
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
