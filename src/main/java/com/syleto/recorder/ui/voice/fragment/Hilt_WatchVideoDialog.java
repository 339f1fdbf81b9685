/*
 * Wires a WatchVideoDialog into a Hilt fragment component and sets its shared-preferences field
 * when it attaches. Each onAttach overload creates the wrapped context in createComponentManager
 * and then calls inject. inject pulls the component from generatedComponent, which builds it
 * lazily under componentLock, and reads one provider from the app component. getContext returns
 * the same wrapper, onGetLayoutInflater clones the inflater around a fragment-bound wrapper, and
 * view models go through Hilt's fragment factory. The null check on componentManager and the
 * injected flag keep repeat attaches from redoing either step.
 */
package com.syleto.recorder.ui.voice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.core.base.fragment.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import app.di.FragmentComponent;

public abstract class Hilt_WatchVideoDialog<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentManager;
  public boolean isHiltContext;
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_WatchVideoDialog(KClass<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // An earlier wrapper must belong to the same activity object, otherwise an
    // IllegalStateException is thrown.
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
    // The wrapper lets views inflated in this dialog reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The holder is built once; threads that see it non-null skip the lock, and volatile makes the
    // finished object visible to them.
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
    // Without a base context and with isHiltContext false this returns null; otherwise it builds
    // the wrapper on demand.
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
      // Requires the concrete class to be WatchVideoDialog, or the cast throws ClassCastException.
      WatchVideoDialog injectedFragment = (WatchVideoDialog) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      // Shared preferences are the only value this dialog takes from the app component.
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
    }
  }
}
