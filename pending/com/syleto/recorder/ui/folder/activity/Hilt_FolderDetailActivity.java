package com.syleto.recorder.ui.folder.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.core.ActivityInjector;
import base.BaseViewModel2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.reflect.KClass;

/**
 * The component is built lazily on first request and then reused for this activity's lifetime.
 */
public abstract class Hilt_FolderDetailActivity<B extends ViewDataBinding, V extends BaseViewModel2> extends com.syleto.recorder.ui.base.activity.BaseAdsBannerActivity<B, V> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_FolderDetailActivity(KClass<V> classViewModel) {
        super(classViewModel);
        // Injection waits for the context-available callback, which fires during onCreate, before
        // the subclass's own onCreate code runs.
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Once set, the volatile read skips the lock; the lock ensures only one manager is ever
        // built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
