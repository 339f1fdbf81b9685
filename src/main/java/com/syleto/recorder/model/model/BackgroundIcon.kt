/*
 * Selectable background images stored as PNG assets and identified by file name; getDefaults
 * builds the fixed set and getBitmap loads one image from the backgrounds folder.
 */
package com.syleto.recorder.model.model

import android.content.Context
import android.graphics.Bitmap
import app.analytics.BottomSheetItem
import biometric.AssetImageLoader

data class BackgroundIcon(val name: String, override var isSelected: Boolean = false) : BottomSheetItem {

    fun getBitmap(context: Context): Bitmap {
        return AssetImageLoader.load(
            context = context,
            imageName = name,
            folderName = "backgrounds"
        )
    }

    companion object {
        fun getDefaults(): List<BackgroundIcon> {
            // Names run from ic_background_1.png to ic_background_15.png, none selected.
            return (1..15).map { i ->
                BackgroundIcon("ic_background_$i.png")
            }
        }
    }
}
