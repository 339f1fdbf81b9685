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

import app.sensor.DateParser;

import reflect.ClassViewModel;

import functional.AdManager;

import listeners.VoiceTabFragmentComponent;

/**
 * Injection base for VoiceTabFragment. The cast in inject() ties it to that one subclass.
 */
public abstract class Hilt_VoiceTabFragment<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseFragment<B, V> implements ff.b_2 {
  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean isHiltContext;
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_VoiceTabFragment(ClassViewModel viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // Satisfied when there is no wrapper yet, or the existing wrapper resolves to this activity.
    // Since the wrapper is made only once, a different activity here would leave it pointing at
    // the old one.
    DateParser.check(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // Can run alongside the Activity overload for the same attach. The null check and injected
    // flag keep the work to one pass.
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this clone see a context bound to the fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.bumptech.glide.c_2.v(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Re-checked under componentLock so two threads cannot each create a holder. volatile
    // guarantees a fully built one is seen.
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
    // Null only when the base context is missing and no Hilt context was ever recorded; otherwise
    // the wrapper is created if needed and returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  public final void createComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
      isHiltContext = DateParser.isHiltContext(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before resolution, so injection happens at most once, even if a provider throws.
      injected = true;
      VoiceTabFragmentComponent component = (VoiceTabFragmentComponent) generatedComponent();
      VoiceTabFragment injectedFragment = (VoiceTabFragment) this;
      // Throws ClassCastException if the generated component is not a FragmentComponent.
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      injectedFragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
      // The ad manager is resolved here but not stored on the fragment.
      AdManager adManager = (AdManager) appComponent.audioProvider.get();
    }
  }
}
