/*
 * Finishes an action bar show or hide animation by updating the bar owned by this listener, with
 * the mode fixed at construction choosing what happens. Mode 0 resets any content translation,
 * hides the container, ends its transition and notifies a mode callback stored until the animation
 * ended. It then asks the overlay layout to apply insets again. Any other mode only clears the
 * running animation and requests a layout of the container.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

import actionmode.ModeCallback;
import viewsupport.AnimationListenerBase;
import viewsupport.ViewApiHelper;
import viewsupport.ViewCompat;

public final class OverlayHideListener extends AnimationListenerBase {
    public final int mode;
    public final ActionBarImpl owner;

    public OverlayHideListener(ActionBarImpl actionBar, int i) {
        super(0);
        this.mode = i;
        this.owner = actionBar;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.mode;
        ActionBarImpl actionBar = this.owner;
        switch (i) {
            case 0:
                // Translations are reset only when content moved with the container, so both views
                // are back at their resting offset before the container disappears.
                if (actionBar.animateContent) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.container.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE; clearing transitioning and currentAnimation lets a later
                // animation start without seeing this one as still running.
                actionBar.container.setVisibility(8);
                actionBar.container.setTransitioning(false);
                actionBar.currentAnimation = null;
                // The deferred callback is notified only now, and both deferred fields are then
                // nulled so the same mode is reported once.
                ModeCallback modeCallback = actionBar.deferredCallback;
                if (modeCallback != null) {
                    modeCallback.onModeDestroyed(actionBar.deferredMode);
                    actionBar.deferredMode = null;
                    actionBar.deferredCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = actionBar.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    // Skipped when no overlay layout exists.
                    ViewApiHelper.requestApplyInsets(overlayLayout);
                    return;
                }
                return;
            default:
                // Non-zero modes skip the hide teardown.
                actionBar.currentAnimation = null;
                actionBar.container.requestLayout();
                return;
        }
    }
}
