/*
 * Adds dependency injection to a BaseBackgroundActivity. The constructor registers an
 * ActivityInjector that runs once the context arrives, and a single lazily built
 * ActivityComponentManager backs both generatedComponent and componentManager(). The default
 * view-model factory is wrapped through DefaultViewModelFactories.
 */
package com.syleto.recorder.ui.setting.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.syleto.recorder.ui.base.activity.BaseBackgroundActivity;

import app.core.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.reflect.KClass;

public abstract class Hilt_AudioFormatActivity<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseBackgroundActivity<B, V> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AudioFormatActivity(KClass<V> viewModel) {
    super(viewModel);
    // Injection runs once the activity's context becomes available
    addOnContextAvailableListener(new ActivityInjector(this, 12));
  }

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer test skips the lock once the manager exists; the inner test stops a thread that
    // waited on the lock from creating a second one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    // Wraps the superclass's default factory rather than replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Called only so that the manager exists, which means the field returned below is never
        // null.
        generatedComponent();
        return componentManager;
    }
}
