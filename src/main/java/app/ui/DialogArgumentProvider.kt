/*
 * Reads one entry from the view model's dialog arguments Bundle: kind 0 gives a Boolean, kind 5
 * gives an Int, and every other kind gives a String through getStringArgument. Any kind gives null
 * while arguments is null.
 */
package app.ui

import com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel

/** Reads one dialog argument, chosen by [kind], from the view model's arguments. */
class DialogArgumentProvider(
    val viewModel: AppDialogViewModel,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> viewModel.arguments?.getBoolean("DISMISS_OUTSIDE")
            1 -> getStringArgument()
            2 -> getStringArgument()
            3 -> getStringArgument()
            4 -> getStringArgument()
            5 -> viewModel.arguments?.getInt("IMAGE_TITLE_DIALOG")
            6 -> getStringArgument()
            else -> getStringArgument()
        }
    }

    /**
     * Kinds 1 to 4 and 6 each read their own key, and every other kind reads TITLE_COLOR_DIALOG.
     * Invoke never calls this for kinds 0 and 5.
     */
    fun getStringArgument(): String? {
        return when (kind) {
            1 -> viewModel.arguments?.getString("MESSAGE_DIALOG")
            2 -> viewModel.arguments?.getString("MESSAGE_SECOND_DIALOG")
            3 -> viewModel.arguments?.getString("NEGATIVE_TITLE")
            4 -> viewModel.arguments?.getString("POSITIVE_TITLE")
            6 -> viewModel.arguments?.getString("TITLE_DIALOG")
            else -> viewModel.arguments?.getString("TITLE_COLOR_DIALOG")
        }
    }
}
