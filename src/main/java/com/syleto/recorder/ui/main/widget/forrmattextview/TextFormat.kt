/*
 * Holds one text formatting state: font, size, colours, style and paint-flag lists, bullet type,
 * alignment, content and visibility. It works as a selectable bottom-sheet item and travels
 * between components as a Parcelable. The no-argument constructor supplies the blank state that
 * menus are built from.
 */
package com.syleto.recorder.ui.main.widget.forrmattextview

import android.os.Parcel
import android.os.Parcelable
import app.analytics.BottomSheetItem
import inbox.BulletType
import inbox.TextAlignment
import inbox.TextStyle

class TextFormat(
    val fontName: String,
    val fontSize: Float,
    var backgroundColor: String?,
    var colorHex: String?,
    var fontStyles: ArrayList<Int>,
    var paintFlags: ArrayList<Int>,
    var bulletType: BulletType,
    val content: String,
    val textAlignment: TextAlignment,
    val isVisible: Boolean,
    val isEditable: Boolean
) : BottomSheetItem, Parcelable {
    var textStyle: TextStyle? = null

    override var isSelected: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * Constructor fields in order; textStyle and the selection are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fontName)
        dest.writeFloat(fontSize)
        dest.writeString(backgroundColor)
        dest.writeString(colorHex)
        dest.writeList(fontStyles)
        dest.writeList(paintFlags)
        dest.writeString(bulletType.name)
        dest.writeString(content)
        dest.writeString(textAlignment.name)
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isEditable) 1 else 0)
    }

    /**
     * Blank state: no font name, size 16, no colours, no bullet, left aligned, not visible,
     * editable.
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
        // Null or empty hex returns null without calling the parser.
        if (colorHex.isNullOrEmpty()) {
            return null
        }
        return com.syleto.recorder.model.extension.getColor(colorHex)
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. A null bulletType or alignment
     * name throws at the !!, and an unknown name makes valueOf throw. A null font name or content
     * becomes an empty string. textStyle and isSelected come back as null and false.
     */
    companion object CREATOR : Parcelable.Creator<TextFormat> {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TextFormat = TextFormat(
            source.readString().orEmpty(),
            source.readFloat(),
            source.readString(),
            source.readString(),
            source.readArrayList(Int::class.java.classLoader) as ArrayList<Int>,
            source.readArrayList(Int::class.java.classLoader) as ArrayList<Int>,
            BulletType.valueOf(source.readString()!!),
            source.readString().orEmpty(),
            TextAlignment.valueOf(source.readString()!!),
            source.readInt() == 1,
            source.readInt() == 1
        )

        override fun newArray(size: Int): Array<TextFormat?> = arrayOfNulls(size)
    }
}
