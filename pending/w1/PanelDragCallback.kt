/*
 * One drag callback serves two targets chosen by kind: kind 0 casts target to b_2 and drags its
 * child f, while any other kind casts it to SideSheetBehavior. For b_2, isDragAllowed gates
 * capture, and positions are clamped horizontally while the top is kept. Each move stores the
 * slide fraction in g_3, and release combines g_3 with the velocity to pick the left edge handed
 * to p.s. The state callback reads g_3 once p.a is back to 0, so the move callbacks must run
 * before it for the report to be current.
 */
package w1

import android.view.View
import android.view.ViewGroup
import androidx.slidingpanelayout.widget.b_2
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Drag callback for a sliding pane layout ([kind] 0) or a side sheet (any other [kind]).
 */
class PanelDragCallback(@JvmField val target: Any?, @JvmField val kind: Int) : com.bumptech.glide.d_2() {

    /** Whether the lock mode and current state of the sliding pane layout allow dragging. */
    fun isDragAllowed(): Boolean {
        // Casts without checking kind, so only kind 0 paths may call it. When j is false, lockMode
        // 0 allows dragging, 1 allows it only while c() is false, 2 only while c() is true, and 3
        // never.
        val layout = target as b_2
        if (layout.j) {
            return false
        }
        if (layout.lockMode == 3) {
            return false
        }
        if (layout.c() && layout.lockMode == 1) {
            return false
        }
        return layout.c() || layout.lockMode != 2
    }

    override fun J(view: View, left: Int): Int {
        when (kind) {
            0 -> {
                val layout = target as b_2
                val layoutParams = layout.f.layoutParams as PaneLayoutParams
                val clamped: Int
                // Right-to-left bounds run leftward: with width 1000, no padding or margin, pane
                // width 600 and i 300, startBound is 400 and endBound 100, so left 450 becomes 400
                // and 50 becomes 100.
                if (layout.b()) {
                    val width = layout.width
                    val endInset = layout.paddingRight + layoutParams.rightMargin
                    val startBound = width - (layout.f.width + endInset)
                    val endBound = startBound - layout.i
                    clamped = Math.max(Math.min(left, startBound), endBound)
                } else {
                    // Left-to-right example: paddingLeft 10, no margin and i 300 give bounds 10 to
                    // 310, so left 400 becomes 310.
                    val startBound = layout.paddingLeft + layoutParams.leftMargin
                    val endBound = layout.i + startBound
                    clamped = Math.min(Math.max(left, startBound), endBound)
                }
                return clamped
            }
            else -> {
                val behavior = target as SideSheetBehavior<*>
                val sheetDelegate = behavior.a
                // Both bounds depend on the delegate's mode a: in mode 0 they are the negated b.l
                // and b.o, otherwise t() and b.m.
                val minOffset = when (sheetDelegate.a) {
                    0 -> -sheetDelegate.b.l
                    else -> sheetDelegate.t()
                }
                val ownerDelegate = behavior.a
                val owner = ownerDelegate.b
                val maxOffset = when (ownerDelegate.a) {
                    0 -> owner.o
                    else -> owner.m
                }
                return com.bumptech.glide.c_2.h(left, minOffset, maxOffset)
            }
        }
    }

    override fun K(view: View, top: Int): Int {
        return when (kind) {
            // Both kinds return the current top, so drags never move the view vertically.
            0 -> view.top
            else -> view.top
        }
    }

    override fun U(view: View): Int {
        return when (kind) {
            // Horizontal drag range: i for b_2, and l plus o for the side sheet.
            0 -> (target as b_2).i
            else -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.l + behavior.o
            }
        }
    }

    override fun c0(edgeFlags: Int) {
        when (kind) {
            // Edge flags go to p.c with child f only when dragging is allowed; the side sheet
            // ignores them, and d0 repeats this logic.
            0 -> if (isDragAllowed()) {
                val layout = target as b_2
                layout.p.c(edgeFlags, layout.f)
            }
            else -> return
        }
    }

    override fun d0(edgeFlags: Int) {
        when (kind) {
            0 -> if (isDragAllowed()) {
                val layout = target as b_2
                layout.p.c(edgeFlags, layout.f)
            }
            else -> return
        }
    }

    override fun f0(view: View, pointerId: Int) {
        when (kind) {
            0 -> {
                val layout = target as ViewGroup
                val childCount = layout.childCount
                // Once a view is captured, every INVISIBLE child becomes VISIBLE, while GONE
                // children are left alone.
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (child.visibility == View.INVISIBLE) {
                        child.visibility = View.VISIBLE
                    }
                }
            }
            else -> return
        }
    }

    override fun g0(state: Int) {
        when (kind) {
            0 -> {
                val layout = target as b_2
                // Acts only when p.a is 0: a fraction of exactly 1.0 calls f, passes false to
                // listeners and clears q, and any other fraction passes true and sets q.
                if (layout.p.a == 0) {
                    val offset = layout.g_3
                    val listeners = layout.n
                    if (offset == 1.0f) {
                        layout.f(layout.f)
                        for (listener in listeners) {
                            (listener as k1.i_2).b(false)
                        }
                        layout.sendAccessibilityEvent(32)
                        layout.q = false
                    } else {
                        for (listener in listeners) {
                            (listener as k1.i_2).b(true)
                        }
                        layout.sendAccessibilityEvent(32)
                        layout.q = true
                    }
                }
            }
            else -> if (state == 1) {
                val behavior = target as SideSheetBehavior<*>
                // For the side sheet, only state 1 with flag g_3 set leads to y(1).
                if (behavior.g_3) {
                    behavior.y(1)
                }
            }
        }
    }

    override fun h0(view: View, left: Int, top: Int) {
        when (kind) {
            0 -> {
                val layout = target as b_2
                // Without a child f the fraction falls back to 0.
                if (layout.f == null) {
                    layout.g_3 = 0.0f
                } else {
                    val rtl = layout.b()
                    val layoutParams = layout.f.layoutParams as PaneLayoutParams
                    val width = layout.f.width
                    // start measures the pane edge from the leading side: RTL width 1000, left
                    // 250, pane width 600, no inset and i 300 give start 150 and offset 0.5.
                    val start = if (rtl) layout.width - left - width else left
                    val inset = (if (rtl) layout.paddingRight else layout.paddingLeft) +
                        (if (rtl) layoutParams.rightMargin else layoutParams.leftMargin)
                    val offset = (start - inset).toFloat() / layout.i
                    layout.g_3 = offset
                    // d receives the fraction only when k is non-zero, while invalidate runs in
                    // every case.
                    if (layout.k != 0) {
                        layout.d(offset)
                    }
                }
                layout.invalidate()
            }
            else -> {
                val behavior = target as SideSheetBehavior<*>
                val ref = behavior.q
                val coplanarView = if (ref != null) ref.get() as View? else null
                if (coplanarView != null) {
                    val layoutParams = coplanarView.layoutParams as ViewGroup.MarginLayoutParams?
                    if (layoutParams != null) {
                        val sheetDelegate = behavior.a
                        val viewLeft = view.left
                        val viewRight = view.right
                        val owner = sheetDelegate.b
                        when (sheetDelegate.a) {
                            // The coplanar view's margin follows the sheet edge: in mode 0 its
                            // left margin becomes the sheet's right edge, and otherwise its right
                            // margin becomes b.m minus the sheet's left, so m 1080 and left 780
                            // give 300. Neither margin changes once the sheet's left passes b.m.
                            0 -> if (viewLeft <= owner.m) {
                                layoutParams.leftMargin = viewRight
                            }
                            else -> {
                                val parentWidth = owner.m
                                if (viewLeft <= parentWidth) {
                                    layoutParams.rightMargin = parentWidth - viewLeft
                                }
                            }
                        }
                        coplanarView.layoutParams = layoutParams
                    }
                }
                val callbacks = behavior.v
                // a.r receives the new left only when callbacks v are registered.
                if (!callbacks.isEmpty()) {
                    behavior.a.r(left)
                }
            }
        }
    }

    override fun i0(view: View, xVelocity: Float, yVelocity: Float) {
        when (kind) {
            0 -> {
                val layoutParams = view.layoutParams as PaneLayoutParams
                val layout = target as b_2
                var left: Int
                if (layout.b()) {
                    val endInset = layout.paddingRight + layoutParams.rightMargin
                    // The pane settles at its start bound or that bound shifted by i. The shift
                    // applies when the velocity points that way or, at zero velocity, when g_3
                    // exceeds 0.5, so exactly 0.5 keeps the start bound.
                    val offsetInset = if (xVelocity < 0.0f || xVelocity == 0.0f && layout.g_3 > 0.5f) {
                        endInset + layout.i
                    } else {
                        endInset
                    }
                    val width = layout.f.width
                    left = layout.width - offsetInset - width
                } else {
                    val paddingLeft = layout.paddingLeft
                    left = layoutParams.leftMargin + paddingLeft
                    if (xVelocity > 0.0f || xVelocity == 0.0f && layout.g_3 > 0.5f) {
                        left += layout.i
                    }
                }
                layout.p.s(left, view.top)
                layout.invalidate()
            }
            else -> {
                val behavior = target as SideSheetBehavior<*>
                val state: Int
                // A true x yields 3. Otherwise, when A holds, the result is 3 only if both z and y
                // are false. A zero or mostly vertical release picks 3 when left is nearer t()
                // than u(), and a remaining fast horizontal release gives 5.
                if (!behavior.a.x(xVelocity)) {
                    if (behavior.a.A(view, xVelocity)) {
                        state = if (!behavior.a.z(xVelocity, yVelocity) && !behavior.a.y(view)) 3 else 5
                    } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        val viewLeft = view.left
                        state = if (Math.abs(viewLeft - behavior.a.t()) < Math.abs(viewLeft - behavior.a.u())) 3 else 5
                    } else {
                        state = 5
                    }
                } else {
                    state = 3
                }
                behavior.z(state, view, true)
            }
        }
    }

    override fun o0(pointerId: Int, view: View): Boolean {
        var captured = false
        when (kind) {
            // Kind 0 captures only a child marked slideable, and only when dragging is allowed.
            0 -> return if (isDragAllowed()) (view.layoutParams as PaneLayoutParams).slideable else captured
            else -> {
                val behavior = target as SideSheetBehavior<*>
                // The side sheet captures only the exact view held in p, compared by identity, and
                // never while h is 1.
                if (behavior.h != 1) {
                    val ref = behavior.p
                    if (ref != null && ref.get() === view) {
                        captured = true
                    }
                }
                return captured
            }
        }
    }
}
