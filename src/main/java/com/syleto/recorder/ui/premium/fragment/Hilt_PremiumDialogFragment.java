/*
 * Gives PremiumDialogFragment its SharePrefs and EventLogger from a Hilt fragment component once
 * the fragment attaches. The flow is onAttach, then initComponentContext to wrap the host context,
 * then inject. inject pulls the component from a lazily built manager and fills the subclass
 * fields. Flags on both steps stop repeat work, and later getContext and inflater calls return the
 * wrapped context.
 */
package com.syleto.recorder.ui.premium.fragment;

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
import android.content.ContextWrapper;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponent;

import kotlin.reflect.KClass;

public abstract class Hilt_PremiumDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public Hilt_PremiumDialogFragment(KClass<V> classViewModel) {
        super(classViewModel);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped on the first attach, when no wrapper exists yet; after that the wrapper's
        // activity must match the new one.
        boolean sameActivity = this.contextAwareManager == null || FragmentComponentManager.findActivity(contextAwareManager) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Covers attaches that arrive through the Context overload; the guarded steps are no-ops
        // when onAttach(Activity) already ran them.
        initComponentContext();
        inject();
    }

    // Wraps the host context once so that getContext() can hand out the Hilt context.
    public final void initComponentContext() {
        // Runs once per instance; later calls keep the wrapper and flag from the first host
        // context.
        if (this.contextAwareManager == null) {
            Context context = super.getContext();
            this.contextAwareManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done only once.
    public final void inject() {
        if (!injected) {
            // Marked before the component lookup, so a failure there is not retried by a later
            // call.
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast means only PremiumDialogFragment may extend this class; other subclasses
            // throw ClassCastException here.
            PremiumDialogFragment fragment = (PremiumDialogFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            fragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            fragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
        }
    }

    public android.content.ContextWrapper contextAwareManager;

    public boolean disableGetContextFix;

    // Inflated views get the Hilt context wrapper instead of the plain host context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper; the base inflater is left with its own context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Double-checked: a thread that loses the race finds the manager set once it
                    // holds the lock.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // With the fix on, a fragment that has no host reports null instead of a stale
            // wrapper.
            return null;
        }
        initComponentContext();
        return contextAwareManager;
    }

    public boolean injected = false;
}
