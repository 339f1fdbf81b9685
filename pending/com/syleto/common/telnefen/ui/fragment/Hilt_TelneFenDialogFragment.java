/*
 * Adds Hilt injection to a data-bound dialog fragment: a component is built for this fragment on
 * first demand, and the subclass is injected when the fragment attaches. Each onAttach overload
 * creates a fragment-bound context wrapper before calling injectIfNeeded, which asks that
 * component to inject the subclass. getContext and onGetLayoutInflater hand out fragment-bound
 * wrappers instead of the plain context, and the default view-model factory is passed through
 * Hilt's fragment factory.
 */
package com.syleto.common.telnefen.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.syleto.core.ui.base.TMVVMDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import hh.c_2;

import viewmodel.BaseViewModel;

import introappinjection.TelneFenDialogFragmentComponent;

/**
 * Supplies Hilt injection to the dialog fragment. Subclasses must be TelneFenDialogFragment,
 * because injectIfNeeded casts this to it.
 */
public abstract class Hilt_TelneFenDialogFragment<B extends ViewDataBinding, V extends BaseViewModel> extends
        TMVVMDialogFragment<B, V> implements GeneratedComponentManager<Object> {
  /**
   * Built lazily with double-checked locking on componentManagerLock; it is volatile so the
   * unlocked first check in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a second onAttach does not inject again.
   */
  public boolean injected = false;

  public Hilt_TelneFenDialogFragment(c_2<V> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity, otherwise the
    // check throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloned, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Computed only on the first call, while attached, and kept for later getContext calls.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null and null is returned, unless the fix flag is
    // disabled, in which case the stored wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((TelneFenDialogFragmentComponent) generatedComponent()).injectTelneFenDialogFragment((TelneFenDialogFragment) this);
    }
  }
}
