/*
 * Shows a special offer dialog. Setup wires the close icon and price text to
 * SpecialOfferClickListener with indexes 0 and 1, then sizes the dialog to the window width less
 * the dp_24 dimension, with wrap-content height.
 */
package com.syleto.recorder.ui.premium.fragment

import android.view.ViewGroup
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpecialOfferBindingBase
import app.premium.listeners.SpecialOfferClickListener
import app.util.KeyboardUtils

@AndroidEntryPoint
class SpecialOfferDialogFragment :
    Hilt_SpecialOfferDialogFragment<SpecialOfferBindingBase, SpecialOfferViewModel>(SpecialOfferViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_special_offer_dialog

    override fun setupView() {
        binding.closeIcon.setOnClickListener(
            SpecialOfferClickListener(this, 0)
        )

        binding.priceText.setOnClickListener(
            SpecialOfferClickListener(this, 1)
        )

        // For example, a 1080 px window with dp_24 at 48 px gives 1032 px; unlike the first-year
        // dialog, there is no upper cap here.
        val width = KeyboardUtils.getWindowWidth(requireActivity()) - requireContext().resources.getDimension(R.dimen.dp_24).toInt()
        setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic
        val INITIAL_INT = 0
    }
}
