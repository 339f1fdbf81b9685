package com.syleto.recorder.ui.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogBinding
import dialogs.DialogClickListener
import javax.inject.Inject

@AndroidEntryPoint
class AppDialogFragment :
    BaseDialogFragment<DialogBinding, AppDialogViewModel>(AppDialogViewModel::class) {

    @Inject
    lateinit var dialogNavigator: DialogClickListener

    /**
     * Only a non-null value makes the view visible and sets its text. A null value leaves the
     * view's visibility and text as they are.
     */
    fun TextView.showText(value: String?) {
        value?.let {
            visibility = View.VISIBLE
            text = it
        }
    }


    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.showText(viewModel.titleText.value)
        binding.tvPositive.showText(viewModel.positiveText.value)
        binding.tvNegative.showText(viewModel.negativeText.value)
        binding.tvMessage.showText(viewModel.messageText.value)
        binding.tvMessageSecond.showText(viewModel.messageSecondText.value)

        // An icon id of 0 counts as no icon, so the image view keeps its layout state.
        viewModel.iconResource.value?.let {
            if (it != 0) {
                binding.ivTitle.visibility = View.VISIBLE
                binding.ivTitle.setImageResource(it)
            }
        }
        viewModel.titleColor.value?.let {
            binding.tvTitle.setTextColor(getColor(viewModel.titleColor.value))
        }

        binding.tvMessageSecond.showText(viewModel.messageSecondText.value)
        viewModel.iconResource.value?.let {
            if (it != 0) {
                binding.ivTitle.visibility = View.VISIBLE
                binding.ivTitle.setImageResource(it)
            }
        }
        viewModel.titleColor.value?.let {
            binding.tvTitle.setTextColor(getColor(it))
        }

        // A missing bundle or a missing flag gives null here, which is treated as false.
        val showButtons = viewModel.showButtons.value == true
        n0(showButtons)

        // Each button only reports the click to the injected listener.
        binding.tvPositive.onAvoidDoubleClick { dialogNavigator.onPositiveButtonClicked() }
        binding.tvNegative.onAvoidDoubleClick { dialogNavigator.onNegativeButtonClicked() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_default
    }

    companion object
}
