/*
 * Supplies a VoiceRecorderFragment with a Hilt-wrapped context and fills its shared-preferences
 * and event-logger fields when it attaches. Each onAttach overload runs createComponentManager and
 * then inject, in that order. inject asks generatedComponent for the fragment component, which is
 * built lazily under a lock, and reads both values from app component providers. getContext,
 * onGetLayoutInflater and the view-model factory all route through Hilt helpers bound to this
 * fragment. A null check and the injected flag make repeat attaches harmless.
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

import app.di.FragmentComponent;

public abstract class Hilt_VoiceRecorderFragment<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentManager;
  public boolean isHiltContext;
  /**
   * Holder for the fragment component; written once under componentLock and read without the lock
   * after that, which volatile makes visible across threads.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_VoiceRecorderFragment(KClass<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Throws IllegalStateException when this instance is attached again to a different activity
    // than the one its wrapper already holds.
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
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views can look up
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows about and falls back to the base class
    // factory for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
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
    // Gives null before attach unless isHiltContext was set; otherwise the lazily created wrapper
    // is returned on every call.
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
      // Requires the runtime class to be VoiceRecorderFragment, or this cast throws
      // ClassCastException.
      VoiceRecorderFragment injectedFragment = (VoiceRecorderFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      injectedFragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
    }
  }
}
