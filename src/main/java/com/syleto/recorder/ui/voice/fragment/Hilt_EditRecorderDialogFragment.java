/*
 * Injects shared preferences and an event logger into an EditRecorderDialogFragment when it
 * attaches, and gives it a context and layout inflater wrapped by a Hilt fragment component
 * manager. Both onAttach overloads build the context wrapper through createComponentManager before
 * calling inject. inject takes the component from generatedComponent, which creates it lazily, and
 * copies two app-level provider values onto subclass fields. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and view models go through Hilt's fragment factory. The null check on
 * componentManager and the injected flag stop a second attach from repeating either step.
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
import com.syleto.recorder.model.utils.EventLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import app.di.FragmentComponent;

public abstract class Hilt_EditRecorderDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2>
    extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
  public android.content.ContextWrapper componentManager;
  public boolean isHiltContext;
  /**
   * Created at most once by the double-checked lock in generatedComponent; volatile so a thread
   * that skips the lock still sees a fully built holder.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_EditRecorderDialogFragment(KClass<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentManager = this.componentManager;
    // Throws IllegalStateException if an earlier attach wrapped a different activity, for example
    // a fragment instance kept and re-attached to a new activity.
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
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the base has no context and isHiltContext is false; once built, the
    // same wrapper is returned on every later call.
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
      // getContext reads this result to decide whether to keep returning the wrapper while
      // super.getContext() is null.
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before resolving anything, so when both onAttach overloads run for one attach the
      // fields are assigned once.
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      // Precondition: this instance must be an EditRecorderDialogFragment, or the cast throws
      // ClassCastException.
      EditRecorderDialogFragment injectedFragment = (EditRecorderDialogFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      injectedFragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
      injectedFragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
    }
  }
}
