package ui.bottombar

import com.voicerecoder.syleto.R

/**
 * The pages of the main screen's bottom bar, in pager order, each with its icon.
 */
enum class BottomBarType(val icon: Int) {
    VOICE(R.drawable.ic_bottom_voice),
    FOLDER(R.drawable.ic_bottom_folder),
    SETTING(R.drawable.ic_bottom_setting)
}
