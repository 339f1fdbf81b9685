/*
 * Lays activities out edge to edge: after the base setup, FLAG_LAYOUT_NO_LIMITS lets the window
 * draw past the screen and system bar limits, and an insets listener is installed on the decor
 * view's root. onCreate is final, so subclasses cannot override it.
 */
package com.syleto.core.base.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.ads.appopen.AdFragmentListener
import base.BaseViewModel2
import kotlin.reflect.KClass

abstract class BaseFullScreenActivity<B: ViewDataBinding, V: BaseViewModel2>(classViewModel: KClass<V>): BaseActivity<B, V>(classViewModel) {

    abstract fun getContentView(): View

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs BaseActivity's onCreate first, so refresh and event-bus registration happen before
        // the window flags are set.
        super.onCreate(savedInstanceState)
        // Let the window extend behind the system bars
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        val rootView = window.decorView.rootView
        ViewCompat.setOnApplyWindowInsetsListener(rootView, AdFragmentListener(this, 3))
    }


    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
