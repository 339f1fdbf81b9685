/*
 * Turns Play Billing product details into three display plans: monthly, yearly and lifetime, in
 * that order. Each plan's product is found in the input by id. A missing product still yields its
 * plan, with empty price strings and a null productDetails. The yearly plan also gets a per-month
 * price computed from its price in micros and its billing period.
 */
package com.syleto.recorder.model.model

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.syleto.recorder.model.extension.basePrice
import com.voicerecoder.syleto.R

object PremiumPriceMapper {
    fun mapToPrice(
        context: Context,
        productDetails: ArrayList<ProductDetails>
    ): ArrayList<PremiumPriceData> {
        val premiumPrices = ArrayList<PremiumPriceData>()
        // Only the first product with each id is used, so duplicates are ignored.
        val monthly = productDetails.firstOrNull { it.productId == "voicerecord.monthly" }
        val yearly = productDetails.firstOrNull { it.productId == "voicerecorder.yearly" }
        val lifetime = productDetails.firstOrNull { it.productId == "voicerecorder.lifetime" }
        
        // Monthly plan
        premiumPrices.add(
            PremiumPriceData(
                type = SubscriptionPeriod.MONTHLY,
                title = context.getString(R.string.monthly),
                price = monthly?.basePrice?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: "",
                trialEnds = context.getString(com.voicerecoder.syleto.R.string.three_day_free_trial, 3),
                offerToken = monthly?.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "",
                productDetails = monthly
            )
        )
        
        // Yearly plan
        val yearlyOffer =
            yearly?.subscriptionOfferDetails?.firstOrNull()
        // The last phase of the first offer is taken, so the price shown is the one billed last,
        // after any earlier phases.
        val yearlyPricingPhase =
            yearlyOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()
        val formattedYearlyPrice = yearlyPricingPhase?.formattedPrice ?: ""
        // Price per month, derived from the price in micros and the billing period
        val monthlyPrice = yearlyPricingPhase?.let { phase ->
            val divisor = when (phase.billingPeriod) {
                "P3M" -> 3_000_000
                "P6M" -> 6_000_000
                "P1M" -> 1_000_000
                "P1Y" -> 12_000_000
                else -> null
            }
            
            // An unrecognised billing period leaves the divisor null, so the per-month label gets
            // an empty string. The divisor includes the micros scale: P6M gives 6_000_000, so
            // 30_000_000 micros becomes 5.0.
            divisor?.let {
                // Example: priceAmountMicros = 59_990_000 with P1Y gives 59_990_000 / 12_000_000 ≈ 4.999, shown as
                // 5.00 in that currency.
                val microsToPrice = phase.priceAmountMicros.toFloat() / it
                // Symbols and grouping follow the device locale, while the currency comes from the
                // product's own code.
                java.text.NumberFormat.getCurrencyInstance(java.util.Locale.getDefault()).apply {
                    currency = try {
                        java.util.Currency.getInstance(phase.priceCurrencyCode)
                    } catch (e: Exception) {
                        // Currency.getInstance throws on an unknown or null code, so USD is used
                        // and formatting still succeeds.
                        java.util.Currency.getInstance("USD")
                    }
                }.format(microsToPrice)
            }
        }
        
        // Only the yearly plan is created with isSelected true, which makes it the default choice.
        premiumPrices.add(
            PremiumPriceData(
                type = SubscriptionPeriod.YEARLY,
                banner = context.getString(R.string.auto_renewable),
                title = context.getString(R.string.yearly),
                price = formattedYearlyPrice,
                monthlyPrice = context.getString(R.string.per_month, monthlyPrice ?: ""),
                isSelected = true,
                trialEnds = context.getString(com.voicerecoder.syleto.R.string.three_day_free_trial, 3),
                offerToken = yearlyOffer?.offerToken ?: "",
                productDetails = yearly
            )
        )
        
        // Lifetime plan
        premiumPrices.add(
            PremiumPriceData(
                type = SubscriptionPeriod.LIFETIME,
                banner = context.getString(R.string.one_time_purchase),
                title = context.getString(R.string.lifetime_license),
                price = lifetime?.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                productDetails = lifetime
            )
        )
        // A new list of size three is returned on every call.
        return premiumPrices
    }
}
