/*
 * Abstract dialog fragment base that gives BaseDialogFragment Hilt injection and assigns the
 * sharePrefs field of DefaultDialogFragment. Both onAttach overloads call super, then
 * initializeInjector, which creates the context wrapper once, then injectIfNeeded, which takes
 * SharePrefs from the lazily created FragmentComponentManager's component a single time.
 * getContext returns the stored wrapper instead of the plain context, and onGetLayoutInflater
 * hands views an inflater bound to a wrapper. viewContext, disableGetContextFix and injected carry
 * the state between these calls.
 */
package com.syleto.core.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel2;

import com.syleto.core.base.fragment.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponent;

import app.di.FragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.analytics.SharePrefs;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

public abstract class Hilt_DefaultDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * False until the first initializeInjector call sets it. Once true, a null superclass context
     * no longer makes getContext return null.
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
        // With no attach yet, the superclass context is null and the flag is still false, so the
        // result is null and no wrapper is created.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // The wrapper and flag are fixed by the first call. Later contexts from super.getContext() are
        // ignored.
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
        // A first attach has no stored wrapper and passes. A later attach to a different activity
        // than the stored wrapper's makes checkState throw.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // No activity comparison is done on this path before initializing and injecting.
        super.onAttach(context);
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps super's inflater in a new android.content.ContextWrapper rather than reusing viewContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marking injected before reading the provider means a failing get() is not attempted
            // again later.
            this.injected = true;
            // The next line casts to DefaultDialogFragment, so this base works only for that
            // subclass. Any other subclass gets a ClassCastException there.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((DefaultDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).appComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_DefaultDialogFragment(KClass<V> viewModelClass) {
        super(viewModelClass);
    }
}
