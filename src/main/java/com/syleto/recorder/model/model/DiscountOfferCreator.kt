/*
 * Rebuilds a DiscountOffer from a parcel by reading two enum names in order: the tier first, then
 * the offer.
 */
package com.syleto.recorder.model.model

import android.os.Parcel
import android.os.Parcelable

class DiscountOfferCreator : Parcelable.Creator<DiscountOffer> {
  override fun createFromParcel(parcel: Parcel): DiscountOffer {
    // A null or unknown name throws here, through !! or valueOf.
    return DiscountOffer(
      DiscountTier.valueOf(parcel.readString()!!),
      PremiumOffer.valueOf(parcel.readString()!!)
    )
  }

  override fun newArray(size: Int): Array<DiscountOffer?> {
    return arrayOfNulls(size)
  }
}
