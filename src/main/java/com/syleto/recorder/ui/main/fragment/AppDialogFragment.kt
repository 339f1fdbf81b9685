/*
 * Shows a general dialog whose title, icon, two message lines and two button labels are written
 * into the arguments by createDialog and read back through AppDialogViewModel. setupView copies
 * each value into the layout, changes only the views that got a value, and wires both buttons to
 * report their index, 0 or 1. The view model's values are lazy and cache on first read, so the
 * arguments must be in place before setupView runs.
 */
package com.syleto.recorder.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogBinding
import dialogs.DialogButtonClickLambda
import dialogs.DialogClickListener

@AndroidEntryPoint
class AppDialogFragment :
    Hilt_AppDialogFragment<DialogBinding, AppDialogViewModel>(AppDialogViewModel::class) {

    /**
     * Set by the code that opens the dialog; told which button was clicked.
     */
    var dialogNavigator: DialogClickListener? = null

    /**
     * Sets and shows the text only when it is non-null; a null value leaves the view untouched, so
     * it keeps the visibility the layout gave it.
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

        // The icon key is written only when an image was given, and Bundle.getInt returns 0 for a
        // missing key, so with no image the value is 0 and the image view stays as laid out.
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

        // show_buttons holds the cancelable argument, and a missing key reads as false.
        // newInstance leaves cancelable at true, so its dialogs close on back or on an outside
        // touch.
        val showButtons = viewModel.showButtons.value == true
        isCancelable = showButtons

        // Each button reports the click to the listener and closes the dialog.
        binding.tvPositive.onAvoidDoubleClick(onClick = DialogButtonClickLambda(this, 0))
        binding.tvNegative.onAvoidDoubleClick(onClick = DialogButtonClickLambda(this, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_default
    }

    companion object {
        /**
         * Builds the dialog from its texts; subtitle is the second message line, image the title
         * icon and cancelable whether a touch outside or back closes it. note has no place in this
         * layout.
         */
        fun createDialog(
            title: String? = null,
            message: String? = null,
            subtitle: String? = null,
            note: String? = null,
            positiveTitle: String? = null,
            negativeTitle: String? = null,
            image: Int? = null,
            listener: DialogClickListener? = null,
            cancelable: Boolean = true,
        ): AppDialogFragment = AppDialogFragment().apply {
            // Texts go in under the keys that AppDialogViewModel reads. title_color is never
            // written here, so dialogs built this way skip the title colour step.
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("message_second", subtitle)
                putString("positive", positiveTitle)
                putString("negative", negativeTitle)
                image?.let { putInt("icon", it) }
                putBoolean("show_buttons", cancelable)
            }
            // The listener is kept as a field on the fragment, not in the arguments.
            dialogNavigator = listener
        }

        /**
         * Shortcut for a dialog with no second message line, note or icon, which stays cancelable.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            positiveTitle: String? = null,
            negativeTitle: String? = null,
            listener: DialogClickListener? = null,
        ): AppDialogFragment = createDialog(
            title = title,
            message = message,
            positiveTitle = positiveTitle,
            negativeTitle = negativeTitle,
            listener = listener,
        )
    }
}
