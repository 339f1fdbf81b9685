/*
 * Parcelable pairing of a discount tier with a premium offer, written as enum names.
 */
package com.syleto.recorder.model.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountOffer(val discountType: DiscountTier, val discountCase: PremiumOffer) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Type is written before case, and reading must follow the same order.
        out.writeString(discountType.name)
        out.writeString(discountCase.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountOffer> = DiscountOfferCreator()
    }
}
