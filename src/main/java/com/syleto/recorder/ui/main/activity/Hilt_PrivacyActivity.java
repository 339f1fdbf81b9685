/*
 * Gives an activity built on BaseActivity its dependency-injection hooks. The constructor
 * registers an ActivityInjector as a context-available listener. One ActivityComponentManager,
 * created lazily and shared by generatedComponent and componentManager, holds the component.
 */
package com.syleto.recorder.ui.main.activity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.core.base.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.core.ActivityInjector;

import kotlin.reflect.KClass;

public abstract class Hilt_PrivacyActivity<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseActivity<B, V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until generatedComponent first runs; volatile so the unlocked check sees a complete
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PrivacyActivity(@NonNull KClass<V> clazz) {
        super(clazz);

        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory passed here as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is built only once, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Called for its side effect, so the field returned next is never null.
        generatedComponent();
        return componentManager;
    }
}
