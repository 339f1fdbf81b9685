/*
 * Rebuilds a LanguageItem from a parcel in the order that writeToParcel wrote it.
 */
package com.syleto.recorder.model.model

import android.os.Parcel
import android.os.Parcelable

class LanguageItemCreator : Parcelable.Creator<LanguageItem> {
    override fun createFromParcel(parcel: Parcel): LanguageItem {
        return LanguageItem(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<LanguageItem?> {
        return arrayOfNulls(size)
    }
}
