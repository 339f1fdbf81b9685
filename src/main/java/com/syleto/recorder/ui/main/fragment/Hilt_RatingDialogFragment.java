/*
 * Ties RatingDialogFragment to its Hilt fragment component so it receives SharePrefs during
 * attach. The attach callbacks first build a context wrapper around the host, then inject once
 * from the component, which the lazily created FragmentComponentManager supplies. Afterwards
 * getContext and each inflater this fragment gets hand out that wrapper, and view models are
 * created through Hilt's fragment factory.
 */
package com.syleto.recorder.ui.main.fragment;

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

import app.analytics.SharePrefs;
import app.di.FragmentComponent;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponent;

import kotlin.reflect.KClass;

public abstract class Hilt_RatingDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public Hilt_RatingDialogFragment(KClass<V> classViewModel) {
        // The view-model class passes straight to BaseDialogFragment; nothing here reads it.
        super(classViewModel);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // contextAwareManager doubles as the marker of an earlier attach; only when it exists is
        // its activity compared with the new one.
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
        // Runs init and inject for attaches that come through the Context overload; both are
        // no-ops once done.
        initComponentContext();
        inject();
    }

    // Wraps the host context once so that getContext() can hand out the Hilt context.
    public final void initComponentContext() {
        if (this.contextAwareManager == null) {
            Context context = super.getContext();
            this.contextAwareManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done only once.
    public final void inject() {
        if (!injected) {
            // Flag first, then lookups: a throw while building the component leaves injected true,
            // so nothing retries.
            injected = true;
            // The cast to RatingDialogFragment below means any other subclass gets
            // ClassCastException here.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((RatingDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) component).appComponent.sharePrefsProvider.get();
        }
    }

    public android.content.ContextWrapper contextAwareManager;

    public boolean disableGetContextFix;

    // Inflated views get the Hilt context wrapper instead of the plain host context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the base inflater keeps its own context and
        // only this fragment's inflations see the wrapper.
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * volatile so the unlocked null check never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        // Once wrapped, the same wrapper is returned on every call.
        return contextAwareManager;
    }

    public boolean injected = false;
}
