/*
 * Gives a VoiceTabFragment a Hilt-wrapped context and stores shared-preferences and event-logger
 * instances on it when it attaches. Both onAttach overloads call createComponentManager before
 * inject, so the wrapper exists before injection starts. inject reaches the app component through
 * the lazily built fragment component from generatedComponent and reads its providers. The same
 * wrapper serves getContext, while onGetLayoutInflater and the view-model factory go through Hilt
 * helpers. The injected flag and the null check on componentManager keep each step to one run per
 * instance.
 */
package com.syleto.recorder.ui.voice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.core.base.fragment.BaseFragment;
import com.syleto.recorder.model.utils.EventLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import functional.AdManager;

import app.di.FragmentComponent;

public abstract class Hilt_VoiceTabFragment<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentManager;
  public boolean isHiltContext;
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_VoiceTabFragment(KClass<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Fails with IllegalStateException if the existing wrapper's activity differs from the
    // activity now attaching; a first attach always passes.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-bound wrapper, so views inflated from it can obtain
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base class factory so Hilt builds the view models it provides and passes all other
    // requests to the base factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the holder exists, and the
    // locked read prevents two holders.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null is returned only while the base has no context and isHiltContext is false.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // The subclass must be VoiceTabFragment; a different subclass makes this cast throw
      // ClassCastException.
      VoiceTabFragment injectedFragment = (VoiceTabFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      injectedFragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
      // The ad manager is resolved here but not stored on the fragment.
      AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
    }
  }
}
