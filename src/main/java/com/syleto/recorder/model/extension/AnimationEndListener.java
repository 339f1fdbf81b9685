/*
 * Adapts a no-argument function to Android's animation listener, so the function runs once each
 * time an animation ends.
 */
package com.syleto.recorder.model.extension;

import android.view.animation.Animation;
import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Not checked for null, so a null callback throws NullPointerException when the animation
     * ends.
     */
    final Function0 callback;

    public AnimationEndListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.callback.invoke();
    }

    /**
     * Repeat and start do nothing, so only the end of the animation reaches the callback.
     */
    @Override
    // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
