package quality

import app.analytics.BottomSheetItem

/**
 * A picker row that can be the selected one (isSelected comes from BottomSheetItem).
 */
interface SelectableItem : BottomSheetItem
