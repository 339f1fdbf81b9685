package ui.bottombar

import app.analytics.BottomSheetItem

data class BottomBarMenu(
    val type: BottomBarType,
    val title: String = "",
    val icon: Int
) : BottomSheetItem {
    /**
     * Declared in the body, so equals, hashCode and copy ignore the selection.
     */
    private var isSelected: Boolean = false

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
