package com.syleto.recorder.ui.main.fragment

import android.view.ViewGroup
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedbackBindingBase
import javax.inject.Inject
import listeners.RatingNavigator
import util.getWindowWidth

@AndroidEntryPoint
class RatingDialogFragment :
    BaseDialogFragment<FeedbackBindingBase, BaseViewModel>(BaseViewModel::class) {
    @Inject
    lateinit var ratingNavigator: RatingNavigator

    /**
     * This is read once, on first access. It is null when there are no arguments or no "message"
     * entry.
     */
    private val satisfactionText: String? by lazy { arguments?.getString("message") }

    /**
     * Sizing runs here, after the superclass call, rather than in setupView. Width is the window
     * width minus the dp_24 inset in pixels.
     */
    override fun R() {
        super.R()
        setDialogSize(
            Z().getWindowWidth() - b0().resources.getDimension(
                R.dimen.dp_24
            ).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setupView() {
        // The feedback row maps to onRightClicked and the satisfied row to onLeftClicked.
        binding.llFeedback.setOnClickListener {
            ratingNavigator.onRightClicked()
        }
        binding.llSatisfy.setOnClickListener {
            ratingNavigator.onLeftClicked()
        }
        binding.ivClose.setOnClickListener {
            ratingNavigator.onCancel()
        }
        // Without a passed message, the default question is shown.
        binding.tvMessage.text = satisfactionText ?: getString(R.string.are_you_satisfied)

    }

    override fun getLayoutId() = R.layout.fragment_rating_dialog
}
