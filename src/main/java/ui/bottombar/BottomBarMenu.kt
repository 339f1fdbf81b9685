/*
 * One bottom bar entry; isSelected is mutable and left out of equals and hashCode.
 */
package ui.bottombar

import app.analytics.BottomSheetItem

data class BottomBarMenu(
    val type: BottomBarType,
    val title: String = "",
    val icon: Int
) : BottomSheetItem {
    override var isSelected: Boolean = false
}
