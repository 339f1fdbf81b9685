/*
 * Shows the exit confirmation dialog and wires its two action buttons to ExitDialogClickListener
 * with indexes 0 and 1. Its width is set to nearly the window width in setupView.
 */
package com.syleto.recorder.ui.main.fragment

import android.view.ViewGroup
import app.util.KeyboardUtils
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionButtonsBindingBase
import dialogs.ExitDialogClickListener
import javax.inject.Inject
import ui.ExitNavigator

@AndroidEntryPoint
class ExitDialogFragment :
    Hilt_ExitDialogFragment<ActionButtonsBindingBase, BaseViewModel>(BaseViewModel::class) {

    @Inject
    lateinit var exitNavigator: ExitNavigator

    override fun setupView() {
        // The right action quits the app and the left one only closes the dialog.
        binding.rightAction.setOnClickListener(ExitDialogClickListener(this, 0))
        binding.leftAction.setOnClickListener(ExitDialogClickListener(this, 1))
        // Width is the window width minus the dp_24 dimension, truncated to whole pixels. For
        // example, a 1080 px window and a 63.5 px dimension give 1017 px.
        setDialogSize(
            KeyboardUtils.getWindowWidth(requireActivity()) - requireContext().resources.getDimension(
                R.dimen.dp_24
            ).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getLayoutId() = R.layout.fragment_exit_dialog
}
