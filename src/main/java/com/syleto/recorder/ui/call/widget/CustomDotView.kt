package com.syleto.recorder.ui.call.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.voicerecoder.syleto.R

// Custom View để vẽ chấm tròn di chuyển
class CustomDotView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : View(context, attrs) {

    private val dotPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorOrange)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val dotRadius = 6f
    private val dotPositions = mutableListOf<Float>() // Vị trí x của các chấm theo tỷ lệ 0-1

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each ratio is scaled by the current width, so 0.5 on a 200px-wide view draws the dot at
        // x=100. Ratios outside 0-1 land off the view. Dots are always vertically centred.
        dotPositions.forEach { xRatio ->
            val centerX = xRatio * width
            val centerY = height / 2f
            canvas.drawCircle(centerX, centerY, dotRadius, dotPaint)
        }
    }

    /**
     * The elements are copied into this view's own list, so later edits to the caller's list don't
     * move the dots until this is called again.
     */
    fun setDotPositions(positions: List<Float>) {
        dotPositions.clear()
        dotPositions.addAll(positions)
        invalidate() // Vẽ lại khi vị trí thay đổi
    }
}
