/*
 * Abstract activity base that adds Hilt injection on top of BaseActivity. It creates its
 * ActivityComponentManager lazily on first request and exposes the component through
 * generatedComponent and componentManager. The constructor registers an ActivityInjector that runs
 * once the activity's context is available. The default ViewModel factory is Hilt's activity
 * factory, built around the factory the superclass supplies.
 */
package com.syleto.core.base.activity;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import app.core.ActivityInjector;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WebViewActivity<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseActivity<B, V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking on the volatile field and the dedicated lock means concurrent
            // first calls create just one manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_WebViewActivity(KClass<V> viewModelClass) {
        super(viewModelClass);
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Called so that the manager is created first, which means the field returned next is not
        // null.
        generatedComponent();
        return componentManager;
    }
}
