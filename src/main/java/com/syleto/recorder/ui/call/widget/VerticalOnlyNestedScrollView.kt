/*
 * Takes over a drag only when it is clearly vertical and leaves clearly horizontal drags to child
 * views. The down event stores the start point and stops the parent from intercepting, and each
 * move then measures how far the touch has travelled from that point.
 */
package com.syleto.recorder.ui.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class VerticalOnlyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true) // Chỉ cho NestedScrollView xử lý
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)

                // The horizontal case is checked first. With a slop of 16, dx 30 and dy 10 returns
                // false, while dx 5 and dy 20 returns true. Moves still under the slop fall
                // through to the default handling below.
                if (dx > touchSlop && dx > dy) {
                    // Vuốt ngang → bỏ qua NestedScrollView
                    return false
                } else if (dy > touchSlop) {
                    // Vuốt dọc → để NestedScrollView xử lý
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
