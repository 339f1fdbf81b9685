package com.syleto.recorder.ui.main.widget.forrmattextview

import android.os.Parcelable
import app.analytics.BottomSheetItem
import com.syleto.recorder.model.extension.getColor
import inbox.BulletType
import inbox.TextAlignment
import inbox.TextStyle
import kotlinx.parcelize.Parcelize

@Parcelize
class TextFormat(
    val fontName: String,
    val fontSize: Float,
    var backgroundColor: String?,
    val colorHex: String?,
    var fontStyles: ArrayList<Int>,
    var paintFlags: ArrayList<Int>,
    var bulletType: BulletType,
    val content: String,
    val textAlignment: TextAlignment,
    val isVisible: Boolean,
    val isEditable: Boolean
) : BottomSheetItem, Parcelable {
    var textStyle: TextStyle? = null

    /**
     * Default format: empty font name, size 16, no colors or styles, no bullet, left aligned,
     * hidden and editable.
     */
    constructor() : this(
        "",
        16f,
        null,
        null,
        arrayListOf(),
        arrayListOf(),
        BulletType.NONE,
        "",
        TextAlignment.LEFT,
        false,
        true
    )

    fun getColor(): Int? {
        // Null or empty hex gives null so callers can keep their own color.
        if (colorHex.isNullOrEmpty()) {
            return null
        }
        return colorHex.getColor()
    }
}
