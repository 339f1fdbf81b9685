/*
 * Provides rich-text editing on an EditText whose text is a SpannableStringBuilder. applyFont is
 * the entry point: it reads the selection, chooses a span type from TextFormat.textStyle and
 * applies it through addSpan. addSpan first trims or drops existing spans of the same class with
 * removeSpan, so a new style of one kind replaces the old one instead of stacking. Line-based
 * features (alignment and bullets) find the line bounds with getBeginNewLineLocation and
 * getNextNewLineLocation. addBullet toggles a CustomLeadingMarginSpan on the caret's line.
 */
package com.syleto.recorder.model.extension

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.widget.EditText
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomLeadingMarginSpan
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomTypefaceSpan
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat
import com.voicerecoder.syleto.R
import java.util.ArrayList
import kotlin.math.max
import inbox.TextStyle
import textutil.newLineIndices

/**
 * Returns the first index from newLineIndices() that is at or after selectionStart, or -1 when no
 * later one exists.
 */
fun SpannableStringBuilder.getNextNewLineLocation(selectionStart: Int): Int {
    return toString().newLineIndices().firstOrNull {
        return@firstOrNull it >= selectionStart
    } ?: -1
}

/**
 * Clears spans of the given class from the selection. A span lying wholly inside the selection is
 * removed. A span that starts inside is moved to start at selectionEnd, and one that ends inside
 * is cut back to end at selectionStart. For example, with selection 5..10, a span at 2..8 becomes
 * 2..5 and a span at 7..15 becomes 10..15. A span at 0..20 that covers the selection on both sides
 * matches no branch and stays as it is.
 */
fun <T> SpannableStringBuilder.removeSpan(
    selectionStart: Int,
    selectionEnd: Int,
    clazz: Class<T>
) {
    val spans: Array<T> = getSpans(selectionStart, selectionEnd, clazz)
    for (span in spans) {
        val spanStart = getSpanStart(span as Any)
        val spanEnd = getSpanEnd(span)
        if (selectionStart <= spanStart && spanStart <= selectionEnd && selectionStart <= spanEnd && spanEnd <= selectionEnd) {
            removeSpan(span)
        } else if (selectionStart <= spanStart && spanStart <= selectionEnd) {
            removeSpan(span)
            // The trimmed span is re-added as INCLUSIVE_INCLUSIVE whatever its earlier flag was.
            setSpan(span, selectionEnd, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else if (selectionStart <= spanEnd && spanEnd <= selectionEnd) {
            removeSpan(span)
            setSpan(span, spanStart, selectionStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}

/**
 * Unlike removeSpan, this never trims: any span whose start or end falls in the selection is
 * dropped entirely.
 */
fun <T> SpannableStringBuilder.removeBulletSpan(
    selectionStart: Int,
    selectionEnd: Int,
    clazz: Class<T>
) {
    val spans: Array<T> = getSpans(selectionStart, selectionEnd, clazz)
    for (span in spans) {
        val spanStart = getSpanStart(span as Any)
        val spanEnd = getSpanEnd(span)
        if (selectionStart <= spanStart && spanStart <= selectionEnd) {
            removeSpan(span)
        } else if (selectionStart <= spanEnd && spanEnd <= selectionEnd) {
            removeSpan(span)
        }
    }
}

/**
 * Returns the index of the last '\n' before selectionStart, meaning the newline itself and not the
 * character after it, or 0 when there is none. For "ab\ncd" with selectionStart 4, this gives 2. A
 * selectionStart beyond the length makes substring throw.
 */
fun SpannedString.getBeginNewLineLocation(selectionStart: Int): Int {
    val str = toString()
    val subStr = str.substring(0, selectionStart)
    return max(0, subStr.lastIndexOf("\n"))
}

/**
 * Collects the bullet spans whose range contains selectionStart, with both ends counted as inside.
 */
fun SpannableStringBuilder.getBulletInPosition(
    selectionStart: Int
): ArrayList<CustomLeadingMarginSpan> {
    val result = ArrayList<CustomLeadingMarginSpan>()
    val spans: Array<CustomLeadingMarginSpan> =
        getSpans(0, selectionStart, CustomLeadingMarginSpan::class.java)
    for (span in spans) {
        val spanStart = getSpanStart(span as Any)
        val spanEnd = getSpanEnd(span)
        if (spanStart <= selectionStart && selectionStart <= spanEnd) {
            result.add(span)
        }
    }
    return result
}

/**
 * Because removeSpan is keyed on the runtime class of what, an earlier span of the same class in
 * the range is trimmed before the new one is set. For example, a new ForegroundColorSpan replaces
 * an older colour there instead of layering on top of it.
 */
fun SpannableStringBuilder.addSpan(
    what: Any,
    selectionStart: Int,
    selectionEnd: Int,
    flag: Int = Spanned.SPAN_INCLUSIVE_INCLUSIVE
) {
    removeSpan(selectionStart, selectionEnd, what::class.java)
    setSpan(what, selectionStart, selectionEnd, flag)
}

/**
 * Does the same as the SpannedString version. For example, "ab\ncd" with selectionStart 4 gives 2,
 * and text with no newline before the caret gives 0.
 */
fun SpannableStringBuilder.getBeginNewLineLocation(selectionStart: Int): Int {
    val str = toString()
    val subStr = str.substring(0, selectionStart)
    return max(0, subStr.lastIndexOf("\n"))
}

/**
 * Casting the text to SpannableStringBuilder fails if the EditText holds some other Editable. Any
 * overlap with the range counts as a match.
 */
fun <T> EditText.hasSpan(selectionStart: Int, selectionEnd: Int, clazz: Class<T>): Boolean {
    val sb = this.text as SpannableStringBuilder
    val spans = sb.getSpans(selectionStart, selectionEnd, clazz)
    return spans.isNotEmpty()
}

fun isEqualsPassword(pass1: String, pass2: String): Boolean {
    // Empty strings never match, even when both are empty.
    return pass1.isNotEmpty() && pass2.isNotEmpty() && pass1.contentEquals(pass2)
}

/**
 * Toggles a list marker on the caret's line. If a bullet span covers the caret, it is removed and
 * only the parts before and after the current line are re-added. Otherwise, a new span is placed
 * from the line start to the caret.
 */
fun EditText.addBullet(startGapWidth: Int = 0) {
    val sb = this.text as SpannableStringBuilder
    val selectionStart = this.selectionStart
    val beginNewLineLocation = sb.getBeginNewLineLocation(selectionStart)
    val nextNewLineLocation = sb.getNextNewLineLocation(selectionStart)
    val spans = sb.getBulletInPosition(selectionStart)
    if (spans.isNotEmpty()) {
        for (span in spans) {
            val spanStart = sb.getSpanStart(span)
            val spanEnd = sb.getSpanEnd(span)
            sb.removeSpan(span)
            // Example: the text is "ab\ncd\nef" with a span at 0..8 and the caret at 4. Here
            // beginNewLineLocation is 2 and nextNewLineLocation is 5, so the pieces 0..2 and 6..8
            // are re-added and the "cd" line loses the bullet.
            if (spanStart < beginNewLineLocation) {
                sb.addSpan(
                    CustomLeadingMarginSpan(
                        span.leadingIndent,
                        span.gapWidth,
                        span.bulletRadius,
                        span.bulletType,
                    ),
                    spanStart,
                    beginNewLineLocation,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // A value of -1 means no newline follows, so nothing is kept after the caret's line.
            if (nextNewLineLocation > -1 && nextNewLineLocation < spanEnd) {
                sb.addSpan(
                    CustomLeadingMarginSpan(
                        span.leadingIndent,
                        span.gapWidth,
                        span.bulletRadius,
                        span.bulletType,
                    ),
                    nextNewLineLocation + 1,
                    spanEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    } else {
        // startGapWidth is passed as the fourth constructor argument, and it also picks the gap:
        // 32 when it is 0 and 8 otherwise. The start is the character after the previous '\n'. For
        // "ab\ncd" with the caret at 5, the span covers 3..5. With the caret at 0, lastIndexOf
        // returns -1, so the span starts at 0.
        sb.addSpan(
            CustomLeadingMarginSpan(
                32,
                if (startGapWidth == 0) 32 else 8,
                8,
                startGapWidth,
            ),
            sb.toString().lastIndexOf('\n', selectionStart - 1) + 1,
            selectionStart,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Applies one formatting choice to the current selection. When the selection is empty, the spans
 * have zero length, but with INCLUSIVE_INCLUSIVE they still grow to cover text typed at that
 * point.
 */
fun EditText.applyFont(
    fontItem: TextFormat
) {
    val sb = this.text as SpannableStringBuilder
    val start = this.selectionStart
    var end = this.selectionEnd
    if (this.selectionStart == this.selectionEnd && this.selectionStart == sb.length) {
        end = sb.length
    }
    when (fontItem.textStyle) {
        TextStyle.FONT_NAME_TYPE -> {
            // Two entries in fontStyles mean BOLD_ITALIC. With exactly one entry, that value is
            // used as the Typeface style. With none, the style is NORMAL.
            val style = when (fontItem.fontStyles.size) {
                2 -> {
                    Typeface.BOLD_ITALIC
                }
                1 -> {
                    fontItem.fontStyles.first().toInt()
                }
                else -> {
                    Typeface.NORMAL
                }
            }
            sb.addSpan(
                CustomTypefaceSpan(
                    fontItem.fontName,
                    style
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        TextStyle.TEXT_COLOR -> {
            sb.addSpan(
                ForegroundColorSpan(
                    if (fontItem.colorHex.isNullOrEmpty()) {
                        // When colorHex is empty, or getColor() cannot produce a colour, the
                        // theme's titleTextColor attribute is used instead.
                        App.instance.getColorFromAttr(R.attr.titleTextColor)
                    } else {
                        fontItem.getColor()
                            ?: App.instance.getColorFromAttr(R.attr.titleTextColor)
                    }
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        TextStyle.TEXT_ALIGNMENT -> {
            // Alignment covers the whole line: from the preceding newline index to the next
            // newline, or to the end of the text when there is none. Any older AlignmentSpan in
            // that range is trimmed first.
            val beginNewLineLocation = sb.getBeginNewLineLocation(start)
            val nextNewLineLocation = sb.getNextNewLineLocation(start).let { if (it == -1) sb.length else it }
            sb.removeSpan(
                beginNewLineLocation,
                nextNewLineLocation,
                AlignmentSpan::class.java
            )
            // Ordinal 1 gives centre, 2 gives opposite, and every other ordinal gives normal
            // alignment.
            val textAlignment = when (fontItem.textAlignment.ordinal) {
                1 -> Layout.Alignment.ALIGN_CENTER
                2 -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
            sb.addSpan(
                AlignmentSpan.Standard(textAlignment),
                beginNewLineLocation,
                nextNewLineLocation
            )
        }
        TextStyle.TEXT_DECORATION -> {
            // Underline and strike-through are handled independently. Each one is added when its
            // flag is in paintFlags and removed from the selection otherwise.
            if (fontItem.paintFlags.contains(Paint.UNDERLINE_TEXT_FLAG)) {
                sb.addSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                sb.removeSpan(start, end, UnderlineSpan::class.java)
            }
            if (fontItem.paintFlags.contains(Paint.STRIKE_THRU_TEXT_FLAG)) {
                sb.addSpan(StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                sb.removeSpan(start, end, StrikethroughSpan::class.java)
            }
        }
        TextStyle.BG_COLOR -> {
            // A null backgroundColor clears the highlight rather than setting one.
            if (fontItem.backgroundColor != null) {
                sb.addSpan(
                    BackgroundColorSpan(fontItem.backgroundColor.getColor()),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                sb.removeSpan(start, end, BackgroundColorSpan::class.java)
            }
        }
        TextStyle.TEXT_SIZE -> {
            val textSize = fontItem.fontSize.toInt()
            // The true argument makes the size count in dip. setText resets the selection, so the
            // selection is restored right after.
            sb.addSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            this.setText(sb)
            this.setSelection(start, end)
        }
        TextStyle.TEXT_STYLE -> {
            val style = when (fontItem.fontStyles.size) {
                2 -> {
                    Typeface.BOLD_ITALIC
                }
                1 -> {
                    fontItem.fontStyles.first().toInt()
                }
                else -> {
                    Typeface.NORMAL
                }
            }
            sb.addSpan(
                CustomTypefaceSpan(fontItem.fontName, style),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Passing 1 gives the numbered style a gap of 8 and a fourth argument of 1. The bullet
        // style below passes 0, which gives a gap of 32.
        TextStyle.NUMBERING_LIST -> {
            addBullet(1)
        }
        TextStyle.BULLET_LIST -> {
            addBullet(0)
        }
        else -> {

        }
    }
}
