package com.syleto.recorder.model.extension

import android.view.View
import android.view.animation.Animation

const val CLICK_DELAY = 800L

fun Animation.animationShakeEndListener(callback: () -> Unit) {
    setAnimationListener(AnimationEndListener(callback))
}

fun View.onAvoidDoubleClick(delayTime: Long = CLICK_DELAY, onClick: (View) -> Unit) {
    setOnClickListener {
        // The click runs first, then taps are ignored until delayTime ms have passed.
        onClick.invoke(this)
        this.isClickable = false
        postDelayed({ isClickable = true }, delayTime)
    }
}


/**
 * Invokes [callback] when the view gains focus
 */
fun View.setOnFocusListener(callback: (Boolean) -> Unit) {
    setOnFocusChangeListener { view, b -> handleFocusChange(callback, view, b) }
}

/**
 * The focus listener of setOnFocusListener: [callback] runs only when the view gains focus.
 */
fun handleFocusChange(callback: (Boolean) -> Unit, view: View, hasFocus: Boolean) {
    if (hasFocus) {
        callback.invoke(hasFocus)
    }
}
