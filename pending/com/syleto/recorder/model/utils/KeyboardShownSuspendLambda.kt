/*
 * Suspends while collecting the root view's insets flow into a KeyboardVisibilityCollector that
 * wraps the callback.
 */
package com.syleto.recorder.model.utils

import android.view.View
import views.getRootInsetsFlow

suspend fun keyboardShownSuspend(rootView: View, onKeyboardShown: () -> Unit) {
    rootView.getRootInsetsFlow().collect(KeyboardVisibilityCollector(onKeyboardShown))
}
