/*
 * Shows a first-year discount offer dialog. On setup it logs the offer-shown events, sizes itself
 * to the window width less a margin, capped at 500 dp, wires the close icon and tab row to click
 * listeners, and binds the view model's offer state through a binder. On dismissal it invokes the
 * holder's factory with null unless dismissCallbackEnabled is false.
 */
package com.syleto.recorder.ui.premium.fragment

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FirstYearDiscountBaseBinding
import app.di.ServiceHolder
import javax.inject.Inject
import kotlin.math.min
import app.premium.listeners.FirstYearDiscountBinder
import app.premium.listeners.FirstYearDiscountClickListener
import app.util.KeyboardUtils

@AndroidEntryPoint
class FirstYearDiscountDialog :
    Hilt_FirstYearDiscountDialog<FirstYearDiscountBaseBinding, FirstYearDiscountViewModel>(FirstYearDiscountViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    var dismissCallbackHolder: ServiceHolder? = null

    /**
     * When false, onDismiss skips the callback, so it has to be cleared before dismiss is called
     * to take effect.
     */
    var dismissCallbackEnabled = true

    override fun onDismiss(dialog: DialogInterface) {
        if (dismissCallbackEnabled) {
            dismissCallbackHolder?.factory?.invoke(null)
        }
        super.onDismiss(dialog)
    }

    override fun getLayoutId(): Int = R.layout.fragment_first_year_discount_dialog

    override fun setupView() {
        eventTracker.logEventTypeOfferShow(viewModel.products)
        eventTracker.logEvent("OFFER_SHOW")
        val resources = requireActivity().resources
        // This is 500 dp in pixels at the system density. For example, at density 2.0 the cap is
        // 1000 px; a 1080 px window less a dp_32 of 64 px gives 1016, and min picks 1000.
        val maxWidth = (500 * Resources.getSystem().displayMetrics.density).toInt()
        val width = KeyboardUtils.getWindowWidth(requireActivity()) - resources.getDimension(R.dimen.dp_32).toInt()
        val adjustedHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        setDialogSize(min(width, maxWidth), adjustedHeight)

        binding.ivClose.setOnClickListener(
            FirstYearDiscountClickListener(
                this,
                0
            )
        )
        binding.llTab.setOnClickListener(
            FirstYearDiscountClickListener(
                this,
                1
            )
        )


        viewModel.offerState.observe(this, FirstYearDiscountBinder(this, 0))
    }

    companion object {
        @JvmStatic
        val INITIAL_INT = 0
    }
}
