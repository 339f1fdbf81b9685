package dialogs

/**
 * Told which button of an AppDialogFragment was clicked.
 */
interface DialogClickListener {
    fun onPositiveClick()

    fun onNegativeClick()
}
