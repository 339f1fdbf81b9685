/*
 * Item shape for bottom-sheet lists: a parcelable list item that carries a title.
 */
package com.syleto.common.model

import android.os.Parcelable
import item.ItemData

interface ItemBottomSheetData : ItemData, Parcelable {
    val title: String
}
