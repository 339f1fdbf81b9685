package bottombar

import ui.bottombar.BottomBarMenu

/**
 * Told which bottom bar item the user picked.
 */
interface BottomBarListener {
    fun onItemClick(item: BottomBarMenu)
}
