/*
 * Adds dependency injection to a BaseFragment. On attach, the fragment's context is wrapped once
 * and then inject assigns sharePrefs and eventTracker on the SettingFragment instance, reading
 * both from the app component behind generatedComponent. getContext returns the stored wrapper,
 * and the layout inflater is cloned with a new fragment-bound wrapper. A null check keeps the
 * component manager to one instance, and the injected flag keeps injection to a single run per
 * instance.
 */
package com.syleto.recorder.ui.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.syleto.core.base.fragment.BaseFragment;
import com.syleto.recorder.model.utils.EventLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.FragmentComponent;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.reflect.KClass;

public abstract class Hilt_SettingFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first base context. It
   * decides whether getContext returns null or the wrapper once the base context is gone.
   */
  public boolean contextWasWrapped;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_SettingFragment(KClass<V> viewModel) {
    super(viewModel);
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final android.content.ContextWrapper ctx = componentContext;
    // The first attach passes because the wrapper is still null. A later attach succeeds only if
    // the stored wrapper belongs to this same activity.
    Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // Both calls return early after their first run, so this overload and the Activity one
    // together wrap and inject once.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation under componentManagerLock: one manager even if calls race, and no
    // locking afterwards.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    // Only the first call builds the wrapper. Later calls keep it even if the base context has
    // changed.
    if (componentContext == null) {
      final Context base = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(base, this);
      contextWasWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(base);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. A false flag makes this return null; a
    // true flag returns the wrapper kept from attach.
    if (super.getContext() == null && !contextWasWrapped) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void inject() {
    if (!injected) {
      // Set first, so a second attach skips injection.
      injected = true;
      FragmentComponent component = 
              ((FragmentComponent) generatedComponent());
      // Valid only when the runtime instance is a SettingFragment.
      SettingFragment discussing =
              ((SettingFragment) this);
      // Both fields below are taken from this single app component reference.
      AppComponent appComponent =
              ((FragmentComponent) component).appComponent;
      discussing.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      discussing.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
    }
  }

}
