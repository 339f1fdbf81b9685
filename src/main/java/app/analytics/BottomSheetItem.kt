package app.analytics

/**
 * A row of a bottom-sheet picker that can be the selected one.
 */
interface BottomSheetItem {
    var isSelected: Boolean
}
