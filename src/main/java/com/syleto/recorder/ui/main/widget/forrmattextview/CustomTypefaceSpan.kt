/*
 * Applies a font resource chosen by name, plus fake bold and slant flags, to text paint. Both
 * drawing and measuring go through applyFont, so measured widths match the drawn glyphs.
 */
package com.syleto.recorder.ui.main.widget.forrmattextview

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import common.AppUtils
import fonts.load

class CustomTypefaceSpan(
    private val fontName: String,
    private val styleFlag: Int
) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyFont(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyFont(paint)
    }

    private fun applyFont(paint: Paint) {
        // An empty name, a failed lookup (id 0), or a null from load all end at Typeface.DEFAULT.
        // The name is resolved as a "font" resource in the application package.
        val typeface = if (fontName.isEmpty()) {
            Typeface.DEFAULT
        } else {
            val applicationContext = AppUtils.shared().applicationContext
            val id = try {
                applicationContext.resources.getIdentifier(
                    fontName,
                    "font",
                    applicationContext.packageName
                )
            } catch (e: Exception) {
                0
            }
            id.load(AppUtils.shared().applicationContext) ?: Typeface.DEFAULT
        }

        // 1 sets fake bold, 2 slants glyphs, and 3 does both. Other values leave the paint's bold
        // and skew as they were.
        when (styleFlag) {
            1 -> paint.isFakeBoldText = true
            2 -> paint.textSkewX = -0.25f
            3 -> {
                paint.isFakeBoldText = true
                paint.textSkewX = -0.25f
            }
        }
        paint.typeface = typeface
    }
}
