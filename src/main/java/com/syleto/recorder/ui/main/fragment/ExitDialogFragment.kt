package com.syleto.recorder.ui.main.fragment

import android.view.ViewGroup
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionButtonsBindingBase
import javax.inject.Inject
import ui.ExitNavigator
import util.getWindowWidth

@AndroidEntryPoint
class ExitDialogFragment :
    BaseDialogFragment<ActionButtonsBindingBase, BaseViewModel>(BaseViewModel::class) {
        
    @Inject
    lateinit var exitNavigator: ExitNavigator

    override fun setupView() {
        // Both actions only forward the click to the injected navigator.
        binding.rightAction.setOnClickListener {
            exitNavigator.onRightClicked()
        }
        binding.leftAction.setOnClickListener {
            exitNavigator.onLeftClicked()
        }
        // getDimension returns pixels, and toInt drops any fraction. Width is the window width
        // minus that inset, and height wraps the content.
        setDialogSize(
            Z().getWindowWidth() - b0().resources.getDimension(
                R.dimen.dp_24
            ).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getLayoutId() = R.layout.fragment_exit_dialog
}
