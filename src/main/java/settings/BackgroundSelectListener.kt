package settings

import com.syleto.recorder.model.model.BackgroundIcon

/**
 * Told when a background of the background picker is tapped.
 */
interface BackgroundSelectListener {
    fun onBackgroundSelected(item: BackgroundIcon, position: Int)
}
