/*
 * Draws list markers in a paragraph's leading margin, either a filled circle when bulletType is 0
 * or a number followed by a dot otherwise. getLeadingMargin reserves indent, gap and marker width
 * on a paragraph's first line only. drawLeadingMargin paints the marker and keeps the paint it was
 * given. Later numbered-margin measurements reuse that paint, so they match the drawn text size.
 * The number counts earlier line starts covered by spans of the same bulletType. The parcel form
 * is the four ints in constructor order.
 */
package com.syleto.recorder.ui.main.widget.forrmattextview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.text.Layout
import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.LeadingMarginSpan
import com.syleto.recorder.model.extension.getBeginNewLineLocation
import textutils.parseLineStarts

class CustomLeadingMarginSpan(
    val leadingIndent: Int,
    val gapWidth: Int,
    val bulletRadius: Int,
    val bulletType: Int
) : LeadingMarginSpan, ParcelableSpan {

    private var paint: Paint? = null

    override fun getSpanTypeId(): Int = 0

    override fun getSpanTypeIdInternal(): Int = getSpanTypeId()

    override fun writeToParcelInternal(dest: Parcel, flags: Int) = writeToParcel(dest, flags)

    override fun getLeadingMargin(first: Boolean): Int =
        if (first) {
            // Example: bulletRadius 6, leadingIndent 20 and gapWidth 8 give 20 + 8 + 12 = 40 for
            // circles. Numbered lines instead reserve the width of "99." measured with the cached
            // paint, or with a default Paint before any draw.
            val textWidth = if (bulletType == 0) bulletRadius * 2 else {
                val paintRef = paint ?: Paint()
                val bounds = Rect()
                paintRef.getTextBounds("99.", 0, 3, bounds)
                bounds.width()
            }
            leadingIndent + gapWidth + textWidth
        } else 0

    override fun drawLeadingMargin(
        canvas: Canvas?, paint: Paint?,
        x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        paint ?: return
        if (first) {
            // The paint is shared with the text drawing, so its style and colour are saved here
            // and restored after the marker; otherwise the line's text would come out black.
            val previousStyle = paint.style
            val previousColor = paint.color
            paint.color = Color.BLACK
            paint.style = Paint.Style.FILL
            this.paint = paint

            if (bulletType == 0) {
                // The circle's centre sits one radius in from x + leadingIndent along dir and
                // halfway between the line's top and bottom.
                canvas?.drawCircle(
                    x + leadingIndent + dir * bulletRadius.toFloat(),
                    (top + bottom) / 2.0f,
                    bulletRadius.toFloat(),
                    paint
                )
            } else {
                // Number = count of earlier lines of the same list type, plus one
                val index = when (text) {
                    is SpannableStringBuilder -> {
                        // The location returned here is the upper bound for the line starts that
                        // are counted.
                        text.getBeginNewLineLocation(start).run {
                            val spans = text.getSpans(0, start, CustomLeadingMarginSpan::class.java)
                                .filter {
                                    it.bulletType == bulletType
                                }
                            // A line start counts only if it lies after the start and at or before
                            // the end of an earlier span of the same type. If two starts pass,
                            // index is 3 and "3." is drawn.
                            val lineStarts = parseLineStarts(text.toString()).filter { it <= this }
                                .filter { lineStart ->
                                    spans.any {
                                        lineStart in text.getSpanStart(it) + 1..text.getSpanEnd(it)
                                    }
                                }
                            lineStarts.size + 1
                        }
                    }
                    is SpannedString -> {
                        // Same counting as the SpannableStringBuilder branch; any other text type
                        // is numbered 1.
                        text.getBeginNewLineLocation(start).run {
                            val spans = text.getSpans(0, start, CustomLeadingMarginSpan::class.java)
                                .filter {
                                    it.bulletType == bulletType
                                }
                            val lineStarts = parseLineStarts(text.toString()).filter { it <= this }
                                .filter { lineStart ->
                                    spans.any {
                                        lineStart in text.getSpanStart(it) + 1..text.getSpanEnd(it)
                                    }
                                }
                            lineStarts.size + 1
                        }
                    }
                    else -> 1
                }
                // The number is drawn at leadingIndent regardless of x or dir, on a baseline
                // lifted by the paint's descent above the line bottom.
                canvas?.drawText("$index.", leadingIndent.toFloat(), bottom - paint.descent(), paint)
            }
            paint.color = previousColor
            paint.style = previousStyle
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(leadingIndent)
        dest.writeInt(gapWidth)
        dest.writeInt(bulletRadius)
        dest.writeInt(bulletType)
    }

}
