/*
 * Gives a dialog fragment built on BaseRecorderDialogFragment its dependency injection. On attach
 * it wraps the base context once, then sets only sharePrefs from the app component, reached
 * through the fragment component. getContext returns that wrapper, and each layout inflater is
 * cloned onto its own wrapper. The component manager is built lazily under a lock and reused.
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

import com.syleto.recorder.ui.base.fragment.BaseRecorderDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.FragmentComponent;

import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import app.di.FragmentComponent;

public abstract class Hilt_FolderSearchDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseRecorderDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by initContext and not reset here, so it survives a detach.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Taken from Hilt's FragmentGetContextFix flag; true makes getContext keep returning the
     * wrapper after the base context is null.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the provider is read, so a later inject call is a no-op.
     */
    public boolean injected = false;

    public Hilt_FolderSearchDialogFragment(@NonNull KClass<V> clazz) {
        super(clazz);
    }

    /**
     * Builds the wrapper from the current base context only on first use; later calls keep the
     * first wrapper.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast requires this instance to be a FolderSearchDialogFragment; another subclass
            // would throw ClassCastException here.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            ((FolderSearchDialogFragment)this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).appComponent.sharePrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to the same activity, otherwise checkState
        // fails. A null wrapper on the first attach always passes.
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
        // The guards in initContext and inject make a second attach overload call for the same
        // attach harmless.
        initContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater afresh rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one FragmentComponentManager per fragment.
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
        // Example: after detach the base context is null. The flag being false yields null; true
        // yields the first wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
