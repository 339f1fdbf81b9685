/*
 * Adds a runtime switch to the Material bottom sheet behavior so the sheet can stop reacting to
 * the user. While the switch is off, direct touches and nested scrolls from inner scrolling
 * content are no longer passed to the base behavior. Each override checks swipeEnabled and either
 * delegates unchanged or returns the base "not handled" answer. State changes made from code still
 * go through the base class, since none of those methods is overridden.
 */
package com.syleto.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The (Context, AttributeSet?) constructor matches the form CoordinatorLayout uses to build a
 * behavior named in layout XML.
 */
class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {
    /**
     * This flag is read on every callback, so changing it mid-gesture takes effect at the next
     * touch or scroll event. true keeps the stock behavior.
     */
    var swipeEnabled = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (swipeEnabled) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (swipeEnabled) super.onTouchEvent(parent, child, event) else false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Declining here means CoordinatorLayout does not route the rest of that nested scroll to
        // this behavior. The pre-scroll and stop guards below cover a scroll that began while the
        // flag was still true.
        return if (swipeEnabled) super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // While the flag is false, consumed is left untouched, so the scrolling child keeps the
        // whole dy.
        if (swipeEnabled) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (swipeEnabled) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (swipeEnabled) super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        ) else false
    }
}
