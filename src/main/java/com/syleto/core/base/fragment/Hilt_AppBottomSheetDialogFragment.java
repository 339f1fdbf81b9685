/*
 * Abstract bottom-sheet dialog fragment base that adds Hilt injection to
 * TMVVMBottomSheetDialogFragment and fills the sharePrefs field of AppBottomSheetDialogFragment.
 * Each onAttach overload calls super first, then initializeInjector to build the context wrapper
 * once, then injectIfNeeded to take SharePrefs once from the component of the lazily created
 * FragmentComponentManager. getContext hands out the stored wrapper instead of the superclass
 * context, and onGetLayoutInflater gives views an inflater bound to a wrapper. These calls share
 * state through viewContext, disableGetContextFix and injected.
 */
package com.syleto.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import app.di.FragmentComponent;

import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.analytics.SharePrefs;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_AppBottomSheetDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends TMVVMBottomSheetDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * False until initializeInjector sets it. While it is true, getContext does not return null
     * just because the superclass context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public android.content.ContextWrapper viewContext;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the superclass context is null and the flag is still false, so
        // null is returned and no wrapper is built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // The wrapper and the flag are computed once. Later calls keep the first context even if
        // super.getContext() starts returning another.
        if (this.viewContext == null) {
            this.viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.viewContext;
        // Only a wrapper kept from an earlier attach can differ from the new activity. On the
        // first attach viewContext is null and the check passes, while reattaching to a different
        // activity makes checkState throw.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that the activity is unchanged
        // before initializing and injecting.
        super.onAttach(context);
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new android.content.ContextWrapper around super's inflater. This wrapper is not stored in
        // viewContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the provider is read, so a failure inside get() is not
            // retried on a later attach.
            this.injected = true;
            // The cast below to AppBottomSheetDialogFragment means this base works only when the
            // runtime object is that subclass. Any other subclass fails here with
            // ClassCastException.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((AppBottomSheetDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).appComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_AppBottomSheetDialogFragment(KClass<V> viewModelClass) {
        super(viewModelClass);
    }
}
