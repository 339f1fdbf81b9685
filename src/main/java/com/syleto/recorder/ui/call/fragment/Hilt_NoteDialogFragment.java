/*
 * Hilt base for NoteDialogFragment. Attaching wraps the host context in a Hilt fragment context
 * and then performs a one-time field injection of SharePrefs, Gson and EventLogger into the
 * subclass. The wrapped context is what getContext returns and what onGetLayoutInflater clones the
 * inflater with. One FragmentComponentManager is created lazily under componentLock and backs
 * every generatedComponent call.
 */
package com.syleto.recorder.ui.call.fragment;

import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.syleto.recorder.model.utils.EventLogger;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.analytics.SharePrefs;

import functional.AdManager;

import app.di.AppComponent;
import app.di.FragmentComponent;

import app.di.FragmentComponent;

public abstract class Hilt_NoteDialogFragment<B extends androidx.databinding.ViewDataBinding, V extends base.BaseViewModel2> extends com.syleto.core.base.fragment.BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Hilt wrapper of the host context; built once and kept for later getContext calls.
     */
    public android.content.ContextWrapper fragmentContext;
    /**
     * Stays false unless the getContext fix is disabled; it decides whether getContext may return
     * a wrapper after detach.
     */
    public boolean contextInitialized;
    /**
     * Volatile so a thread passing the unlocked check never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;
    
    public Hilt_NoteDialogFragment(KClass<V> vClass) {
        super(vClass);
    }
    
    @java.lang.Override()
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContext = this.fragmentContext;
        // When a wrapper already exists, it must resolve to this activity; attaching to another
        // activity throws IllegalStateException.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Order matters: the wrapper exists before injection, and each step is a no-op when
        // already done.
        initFragmentContext();
        injectFragment();
    }
    
    @java.lang.Override()
    public final void onAttach(android.content.Context context) {
        // super.onAttach(context) can itself reach onAttach(Activity), so both overloads may run;
        // the null and injected checks keep the work to one pass.
        super.onAttach(context);
        initFragmentContext();
        injectFragment();
    }

    @java.lang.Override()
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fragment-scoped wrapper so views inflated here can be
        // injected from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override()
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models get their dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        // First caller builds the manager under componentLock; the inner check stops a second
        // thread from replacing it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override()
    public final Context getContext() {
        // Example: after detach with contextInitialized false, this yields null; with it true, the
        // wrapper made at the earlier attach is returned unchanged.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initFragmentContext();
        return fragmentContext;
    }

    public final void initFragmentContext() {
        if (fragmentContext == null) {
            Context context = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Captured once, when the wrapper is created.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    // Injects the singleton dependencies only once
    public final void injectFragment() {
        if (!injected) {
            // Flag goes up first, so a re-entrant attach cannot inject twice.
            injected = true;
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            NoteDialogFragment fragment = (NoteDialogFragment) this;
            // The shared providers come from appComponent on the fragment component.
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            fragment.gson = (Gson) appComponent.gsonProvider.get();
            fragment.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
            AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
        }
    }
}
