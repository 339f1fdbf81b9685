/*
 * Suspends while collecting the root view's insets flow, and InsetPaddingCollector turns each
 * value into the given view's bottom padding.
 */
package com.syleto.recorder.model.utils

import android.view.View
import views.getRootInsetsFlow

suspend fun keyboardInsetSuspend(rootView: View, view: View) {
    rootView.getRootInsetsFlow().collect(InsetPaddingCollector(rootView, view))
}
