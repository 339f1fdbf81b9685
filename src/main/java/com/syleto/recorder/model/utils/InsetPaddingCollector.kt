/*
 * Applies each Boolean from an insets flow to a view's bottom padding. True sets it to the IME
 * bottom inset minus the navigation-bar bottom inset. False sets it to zero. The left, top and
 * right padding are reapplied unchanged.
 */
package com.syleto.recorder.model.utils

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetPaddingCollector(
    private val rootView: View,
    private val view: View
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val bottomPadding = if (value) {
            // If the root view has no window insets, emit returns early and the padding keeps its
            // previous value.
            val insets = ViewCompat.getRootWindowInsets(rootView) ?: return
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()) ?: return
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // For example, an IME inset of 900 px and a navigation bar of 120 px give a bottom
            // padding of 780 px.
            imeInsets.bottom - navBarInsets.bottom
        } else {
            0.dpToPx
        }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
    }

    private inline val Int.dpToPx: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}
