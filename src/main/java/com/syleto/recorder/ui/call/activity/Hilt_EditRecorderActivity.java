/*
 * Hilt base for EditRecorderActivity. It registers an injector that runs once a context exists and
 * lazily creates one ActivityComponentManager, which generatedComponent and componentManager
 * share. It also swaps in Hilt's ViewModel factory so view models receive injected dependencies.
 */
package com.syleto.recorder.ui.call.activity;

import kotlin.reflect.KClass;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_EditRecorderActivity<B extends androidx.databinding.ViewDataBinding, V extends base.BaseViewModel2> extends com.syleto.recorder.ui.base.activity.BaseAdsBannerActivity<B, V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;
    
    public Hilt_EditRecorderActivity(KClass<V> vClass) {
        super(vClass);
        // Context-available listeners fire inside onCreate before the subclass body runs, so
        // injected fields are set before they are used.
        addOnContextAvailableListener(new app.core.ActivityInjector(this, 2));
    }
    
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Called only so that componentManager exists; the field returned below is therefore never
        // null.
        generatedComponent();
        return componentManager;
    }
}
