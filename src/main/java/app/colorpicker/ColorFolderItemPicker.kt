/*
 * Holds one folder colour swatch as a hex string plus a selection flag, used through
 * CardModelHolder by the colour picker list; setColor and getColor convert between that string and
 * an Int colour.
 */
package app.colorpicker

import com.syleto.recorder.model.extension.getColor

class ColorFolderItemPicker(
    var colorString: String,
    isSelected: Boolean
): CardModelHolder {

    private var isSelected = isSelected
    /**
     * Nothing in this class assigns it after initialization, so isMore() is false for every folder
     * swatch.
     */
    private var isMore = false
    private val isNone = false

    override fun isMore(): Boolean {
        return isMore
    }

    override fun setColor(color: Int) {
        // Example: 0xFFFF0000 gives "#ffff0000", since %x prints a negative Int as its unsigned
        // 32-bit hex.
        colorString = String.format("#%x", color)
    }

    override fun getColor(): Int {
        return colorString.getColor()
    }

    override fun toString(): String {
        return "ColorFolderItemPicker(colorString=$colorString, isSelected=$isSelected, isMore=$isMore, isNone=$isNone)"
    }

    /**
     * Built from the same fields as equals; colorString and isSelected are mutable, so changing
     * them on an item held in a hash set or used as a map key breaks lookups.
     */
    override fun hashCode(): Int {
        var result = colorString.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isMore.hashCode()
        result = 31 * result + isNone.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorFolderItemPicker) return false
        val that = other
        if (colorString != that.colorString) return false
        if (isSelected != that.isSelected) return false
        if (isMore != that.isMore) return false
        if (isNone != that.isNone) return false
        return true
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }
}
