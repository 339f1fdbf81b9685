/*
 * Wraps a completion function. On success it first records the offer's discount case name as shown
 * and saves the tracker.
 */
package com.syleto.recorder.model.model

class RetentionOfferCallback(
    private val discountManager: DiscountManager,
    private val offer: DiscountOffer,
    private val completion: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // A failure leaves the tracker untouched. The completion still receives the same flag in
        // both cases.
        if (isSuccess) {
            discountManager.trackerInfo.retentionOfferShown.add(offer.discountCase.name)
            discountManager.trackerInfo.save()
        }
        completion(isSuccess)
    }
}
