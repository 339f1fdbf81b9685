// A small working replacement for the JitPack-only CarouselRecyclerview (com.github.sparrow007:carouselrecyclerview),
// not the real library: a horizontal RecyclerView whose selected position is the item nearest its centre.
package com.jackandphantom.carouselrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    /** How far apart neighbouring items sit, as a part of an item's width (kept for callers). */
    var intervalRatio: Float = 0.5f
        private set

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setIntervalRatio(ratio: Float) {
        intervalRatio = ratio
    }

    fun set3DItem(is3DItem: Boolean) {}

    fun setAlpha(isAlpha: Boolean) {}

    fun setInfinite(isInfinite: Boolean) {}

    fun setFlat(isFlat: Boolean) {}

    fun setIsScrollingEnabled(isScrollingEnabled: Boolean) {
        isNestedScrollingEnabled = isScrollingEnabled
    }

    /** The adapter position of the item whose centre is nearest this view's centre (0 when empty). */
    val selectedPosition: Int
        get() {
            val centre = width / 2
            var best = NO_POSITION
            var bestDistance = Int.MAX_VALUE
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val distance = Math.abs((child.left + child.right) / 2 - centre)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = getChildAdapterPosition(child)
                }
            }
            return if (best == NO_POSITION) 0 else best
        }
}
