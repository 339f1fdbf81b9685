/*
 * Abstract dialog fragment base that adds Hilt injection to TMVVMDialogFragment and sets the
 * sharePrefs field of TelneFenDialogFragment. Attaching drives the work: after super.onAttach,
 * initializeInjector wraps the context a single time. injectIfNeeded then asks the lazily built
 * FragmentComponentManager for its component and reads SharePrefs from the app component's
 * provider. getContext returns that stored wrapper rather than the superclass context, and
 * onGetLayoutInflater binds each inflater to a wrapper too. The state shared between these calls
 * is viewContext, disableGetContextFix and injected.
 */
package com.syleto.core.telnefen.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.core.ui.base.TMVVMDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import app.analytics.SharePrefs;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

/**
 * Subclasses must be TelneFenDialogFragment, because injectIfNeeded casts this to that type.
 */
public abstract class Hilt_TelneFenDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends TMVVMDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false and is set once by initializeInjector. When true, getContext skips the early
     * null return even if the superclass has no context.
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
        // Before any attach, the superclass context is null and the flag is false, so the method
        // returns null without building a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // This runs only once. The first context seen is kept, and later changes in super.getContext() do
        // not rebuild the wrapper or recompute the flag.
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
        // The comparison only matters once a wrapper already exists. A first attach always passes,
        // and a second attach to another activity fails checkState with an exception.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload performs no same-activity check before initializing and injecting.
        super.onAttach(context);
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh android.content.ContextWrapper is built on every call. It is separate from viewContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Because injected becomes true before get() is called, an exception from the provider
            // leaves injection skipped on any later attach.
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((TelneFenDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).appComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_TelneFenDialogFragment(KClass<V> viewModelClass) {
        super(viewModelClass);
    }
}
