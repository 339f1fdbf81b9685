/*
 * Gives a data-bound bottom sheet dialog fragment Hilt injection through a component made for this
 * fragment on first request. Attaching through either onAttach overload wraps the base context in
 * a fragment-bound wrapper and then injects the subclass once through injectIfNeeded. That wrapper
 * is what getContext returns. The layout inflater is cloned into a similar wrapper, and the
 * view-model factory defaults to Hilt's fragment factory around the superclass one.
 */
package com.syleto.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import hh.c_2;

import viewmodel.BaseViewModel;

import bottomsheetinjection.AppBottomSheetDialogFragmentComponent;

public abstract class Hilt_AppBottomSheetDialogFragment<B extends ViewDataBinding, V extends BaseViewModel> extends
        TMVVMBottomSheetDialogFragment<B, V> implements GeneratedComponentManager<Object> {
  /**
   * Only assigned inside the synchronized block in generatedComponent; the volatile write makes it
   * visible to the unsynchronized null check.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNeeded so the member injection runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_AppBottomSheetDialogFragment(c_2<V> viewModelClass) {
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
    // Skipped on first attach, when no wrapper exists; on a later attach the earlier wrapper must
    // lead back to the same activity.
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
    // Views inflated for this fragment get a context wrapper that holds this fragment, not the
    // bare inflater context.
    return cloned.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloned, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the context fix is not disabled; otherwise ensures and
    // returns the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AppBottomSheetDialogFragmentComponent) generatedComponent()).injectAppBottomSheetDialogFragment((AppBottomSheetDialogFragment) this);
    }
  }
}
