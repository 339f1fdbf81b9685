/*
 * Gives a BaseFragment-based fragment its dependency injection. On attach it wraps the base
 * context once, then fills sharePrefs and eventTracker from providers on the app component,
 * reached through the fragment component. getContext returns that wrapper, and each layout
 * inflater is cloned onto its own wrapper, so code and inflated views see wrapped contexts. The
 * component manager is built lazily under a lock and reused.
 */
package com.syleto.recorder.ui.folder.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SharePrefs;

import base.BaseViewModel2;

import com.syleto.core.base.fragment.BaseFragment;
import com.syleto.recorder.model.utils.EventLogger;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponent;

import functional.AdManager;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import app.di.FragmentComponent;

public abstract class Hilt_FolderFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set once by initContext and never cleared here, so it outlives a detach.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Read from Hilt's FragmentGetContextFix flag for the base context; when true, getContext
     * returns the cached wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before any provider is read, so each instance is injected at most once.
     */
    public boolean injected = false;

    public Hilt_FolderFragment(@NonNull KClass<V> clazz) {
        super(clazz);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must lead back to this same activity, or
        // checkState fails with the retained-fragment message. On a first attach the wrapper is
        // null and the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both helpers do nothing after their first run, so this overload and the Activity one can
        // both run for one attach without repeating work.
        initContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built from the inflater on every call, separate from the cached
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one FragmentComponentManager is built per fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null. With the flag false the caller gets
        // null; with it true, the wrapper from the first attach comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast assumes this instance is a FolderFragment; any other subclass fails here
            // with ClassCastException before any field is set.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((FolderFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).appComponent.sharePrefsProvider.get();
            AdManager adManager = (AdManager) ((FragmentComponent) injector).appComponent.adManagerProvider.get();
            ((FolderFragment) this).eventTracker = (EventLogger) ((FragmentComponent) injector).appComponent.eventTrackerProvider.get();
        }
    }
}
