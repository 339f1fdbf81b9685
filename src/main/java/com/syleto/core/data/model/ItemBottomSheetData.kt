/*
 * A bottom-sheet item contract whose implementations must also be Parcelable.
 */
package com.syleto.core.data.model

import android.os.Parcelable
import app.analytics.BottomSheetItem

interface ItemBottomSheetData : BottomSheetItem, Parcelable
