/*
 * Shows the rating prompt with feedback, satisfied and close rows, each passing its own index 0, 1
 * or 2 to RatingDialogClickListener. The prompt text comes from the message argument when present,
 * and the size is applied on every onStart rather than in setupView.
 */
package com.syleto.recorder.ui.main.fragment

import android.view.ViewGroup
import app.util.KeyboardUtils
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedbackBindingBase
import dialogs.RatingDialogClickListener
import javax.inject.Inject
import listeners.RatingNavigator

@AndroidEntryPoint
class RatingDialogFragment :
    Hilt_RatingDialogFragment<FeedbackBindingBase, BaseViewModel>(BaseViewModel::class) {
    @Inject
    var ratingNavigator: RatingNavigator? = null

    /**
     * Read once on first use; a missing message key and missing arguments both give null, which
     * selects the default string.
     */
    private val satisfactionText: String? by lazy { arguments?.getString("message") }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the width (window width minus dp_24) is applied again whenever
        // the dialog becomes visible.
        setDialogSize(
            KeyboardUtils.getWindowWidth(requireActivity()) - requireContext().resources.getDimension(
                R.dimen.dp_24
            ).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setupView() {
        // The feedback row sends the feedback mail, the satisfied row asks for the in-app review
        // and close only dismisses.
        binding.llFeedback.setOnClickListener(RatingDialogClickListener(this, 0))
        binding.llSatisfy.setOnClickListener(RatingDialogClickListener(this, 1))
        binding.ivClose.setOnClickListener(RatingDialogClickListener(this, 2))
        binding.tvMessage.text = satisfactionText ?: getString(R.string.are_you_satisfied)

    }

    override fun getLayoutId() = R.layout.fragment_rating_dialog
}
