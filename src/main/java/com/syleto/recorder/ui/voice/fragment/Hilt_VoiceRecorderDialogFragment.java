/*
 * Attaches a VoiceRecorderDialogFragment to a Hilt fragment component and fills its
 * shared-preferences, event-logger and ad-manager fields on attach. Each onAttach overload first
 * creates the wrapped context in createComponentManager and then runs inject. inject obtains the
 * component through generatedComponent and reads the values from the app component's providers.
 * The wrapper is also used by getContext and by the cloned layout inflater, while the view-model
 * factory is delegated to Hilt's fragment factory. Both setup steps are guarded, the wrapper by a
 * null check and injection by the injected flag, so they run once per instance.
 */
package com.syleto.recorder.ui.voice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.recorder.model.utils.EventLogger;
import com.syleto.recorder.ui.base.fragment.BaseAdsBannerDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import functional.AdManager;

import app.di.FragmentComponent;

public abstract class Hilt_VoiceRecorderDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseAdsBannerDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentManager;
  public boolean isHiltContext;
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_VoiceRecorderDialogFragment(KClass<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // With no wrapper yet the check passes; with one, its activity must be the same object passed
    // in, otherwise an IllegalStateException is thrown.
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
    // Views inflated with the clone get a context tied to this fragment, so they can reach its
    // component and not only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        // Second null check inside the lock keeps two threads that both saw null from creating two
        // holders.
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null here means no host context and the flag off; otherwise the wrapper is created on demand
    // and the same one returned afterwards.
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
      // Marked first, so a repeat call from the other onAttach overload skips the provider
      // lookups.
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // The concrete subclass must be VoiceRecorderDialogFragment; any other subclass fails this
      // cast with ClassCastException.
      VoiceRecorderDialogFragment injectedFragment = (VoiceRecorderDialogFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      injectedFragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
      // adManager is filled from adManagerProvider, in addition to the two fields the other bases set.
      injectedFragment.adManager = (AdManager) appComponent.adManagerProvider.get();
    }
  }
}
