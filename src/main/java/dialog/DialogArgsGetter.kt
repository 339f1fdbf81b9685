/*
 * Supplies dialog arguments lazily by index: 0 gives the outside-dismiss flag, 1 the maximum
 * width, 2 to 4 the message and button titles, and any other index the title.
 */
package dialog

import com.syleto.core.ui.dialog.DefaultDialogFragment

class DialogArgsGetter(
    private val fragment: DefaultDialogFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.arguments?.getBoolean("DISMISS_OUTSIDE")
            // The value is -1 only when the bundle is missing. A bundle without the key gives
            // Bundle's default of 0.
            1 -> fragment.arguments?.getInt("MAX_WIDTH") ?: -1
            else -> getStringArgument()
        }
    }

    fun getStringArgument(): String? {
        return when (index) {
            2 -> fragment.arguments?.getString("MESSAGE_DIALOG")
            3 -> fragment.arguments?.getString("NEGATIVE_TITLE")
            4 -> fragment.arguments?.getString("POSITIVE_TITLE")
            else -> fragment.arguments?.getString("TITLE_DIALOG")
        }
    }
}
