package com.syleto.recorder.ui.premium.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.analytics.SharePrefs;
import app.di.ViewComponent;
import base.BaseBindingView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injects GiftView's fields from the activity's view component as soon as the view is built.
 */
public abstract class Hilt_GiftView extends BaseBindingView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;

    public boolean injected = false;

    public Hilt_GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((GiftView) this).sharePrefs = (SharePrefs) ((ViewComponent) generatedComponent()).appComponent.sharePrefsProvider.get();
        }
    }
}
