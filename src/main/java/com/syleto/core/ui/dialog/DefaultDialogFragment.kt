package com.syleto.core.ui.dialog

import android.view.ViewGroup
import app.databinding2.FragmentDefaultDialogBinding
import app.util.KeyboardUtils
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogArgsGetter
import dialog.DialogDismissListener
import kotlin.math.min

/**
 * A plain dialog: title, message and two buttons from its arguments (TITLE_DIALOG,
 * MESSAGE_DIALOG, NEGATIVE_TITLE, POSITIVE_TITLE); either button closes it. DISMISS_OUTSIDE lets a
 * touch outside close it, and MAX_WIDTH caps its width.
 */
@AndroidEntryPoint
class DefaultDialogFragment :
    Hilt_DefaultDialogFragment<FragmentDefaultDialogBinding, BaseViewModel>(BaseViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_default_dialog

    override fun setupView() {
        dialog?.setCanceledOnTouchOutside(DialogArgsGetter(this, 0)() as Boolean? ?: false)
        val maxWidth = DialogArgsGetter(this, 1)() as Int
        if (maxWidth > 0) {
            setDialogSize(min(KeyboardUtils.getWindowWidth(requireActivity()), maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvMessage.text = DialogArgsGetter(this, 2)() as String?
        binding.tvNegative.text = DialogArgsGetter(this, 3)() as String?
        binding.tvPositive.text = DialogArgsGetter(this, 4)() as String?
        binding.tvTitle.text = DialogArgsGetter(this, 5)() as String?
        val negative = DialogDismissListener(this, 0)
        binding.tvNegative.setOnClickListener { negative(it) }
        val positive = DialogDismissListener(this, 1)
        binding.tvPositive.setOnClickListener { positive(it) }
    }
}
