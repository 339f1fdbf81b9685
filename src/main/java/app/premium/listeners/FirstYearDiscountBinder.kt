/*
 * Fills the first-year discount dialog from an offer state, or dismisses it on a true purchase
 * result, picking the branch by the action fixed at construction. The offer branch builds three
 * spanned texts from the state's price, original price and percent, and writes them into the
 * dialog's binding. The result branch logs success events before it dismisses. Instances act as
 * one-argument functions, so callers can pass them wherever a callback is expected.
 */
package app.premium.listeners

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.databinding.FirstYearDiscountBaseBinding
import offer.FirstYearOfferState
import com.syleto.recorder.ui.premium.fragment.FirstYearDiscountDialog
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel
import com.voicerecoder.syleto.R
import kotlin.jvm.internal.Lambda

/**
 * Action 0 expects a FirstYearOfferState (null changes nothing); any other action expects a Boolean and
 * throws on anything else.
 */
class FirstYearDiscountBinder(
    private val dialog: FirstYearDiscountDialog,
    private val action: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val offerPrices =
                    p1 as FirstYearOfferState?
                offerPrices?.let { it ->
                    val tvTitle2 = SpannableStringBuilder(it.price)
                    // The span runs from 0 to the price's length at this moment, because it is set
                    // before the suffix is appended.
                    tvTitle2.setSpan(
                        StyleSpan(1),
                        0,
                        tvTitle2.length,
                        33
                    )
                    tvTitle2.append(" / " + dialog.getString(R.string.first_year))
                    val tvOriginal2 = SpannableStringBuilder(it.originalPrice)
                    tvOriginal2.setSpan(
                        StyleSpan(1),
                        0,
                        tvOriginal2.length,
                        33
                    )
                    val tvOriginal3 = SpannableStringBuilder(
                        "/ " + dialog.getString(
                            R.string.after_first_year
                        )
                    )
                    tvOriginal3.setSpan(
                        ForegroundColorSpan(-1),
                        0,
                        tvOriginal3.length,
                        33
                    )
                    // Appending the spanned suffix carries its color span along, so only the
                    // after-first-year part gets that color.
                    tvOriginal2.append(tvOriginal3)
                    val statusBarColor = (dialog.binding as FirstYearDiscountBaseBinding)
                    statusBarColor.tvTitle.text = tvTitle2
                    statusBarColor.tvOriginal.text = tvOriginal2
                    // A percent of 30 gives "30%\nOFF", which shows on two lines.
                    statusBarColor.tvSaleOff.text =
                        StringBuilder().append(it.percent).append("%\nOFF").toString()
                }
            }

            else -> {
                if (p1 as Boolean) {
                    dialog.eventTracker.logEventTypeOfferSuccess((dialog.viewModel as FirstYearDiscountViewModel).products)
                    dialog.eventTracker.logEvent("OFFER_SUCCEED")
                    // The flag is cleared before dismiss() so that it already reads false while
                    // the dialog is being dismissed; a false result skips this whole block.
                    dialog.dismissCallbackEnabled = false
                    dialog.dismiss()
                }
            }
        }
    }

}
