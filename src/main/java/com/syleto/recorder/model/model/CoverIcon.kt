package com.syleto.recorder.model.model

import android.content.Context
import android.graphics.Bitmap
import app.analytics.BottomSheetItem
import biometric.AssetImageLoader

data class CoverIcon(
    val name: String,
    override var isSelected: Boolean = false
) : BottomSheetItem {
    companion object {
        /**
         * CoverIconDefaults marks the cover whose name equals this value as selected.
         */
        const val COVER_DEFAULT = "ic_cover_1.png"
    }

    /**
     * name is looked up inside the covers asset folder; the unnamed pick-an-image tile has none.
     */
    fun getBitmap(context: Context): Bitmap? {
        return AssetImageLoader.loadBitmap(context, name, "covers")
    }
}
