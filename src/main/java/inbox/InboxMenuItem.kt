package inbox

/**
 * One button of the text format menu: the part of the format it changes, its icon and whether
 * that part is on in the current format.
 */
data class InboxMenuItem(
    val textStyle: TextStyle,
    val iconRes: Int,
    var selected: Boolean = false
)
