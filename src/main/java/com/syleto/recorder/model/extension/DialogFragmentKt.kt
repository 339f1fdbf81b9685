/*
 * Creates a ProgressBarDialogFragment, shows it on the receiving FragmentManager through
 * ViewUtils.showDialog, and returns it so the caller can dismiss it.
 */
package com.syleto.recorder.model.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syleto.recorder.ui.call.fragment.ProgressBarDialogFragment
import app.view.ViewUtils

fun FragmentManager.showProgress(): DialogFragment {
    val progress = ProgressBarDialogFragment()
    ViewUtils.showDialog(progress, this)
    return progress
}
