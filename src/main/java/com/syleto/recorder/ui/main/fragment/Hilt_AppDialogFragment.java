/*
 * Connects AppDialogFragment to its Hilt fragment component and gives it its SharePrefs. Attaching
 * runs initComponentContext and then inject, and each step checks its own flag, so repeat calls
 * change nothing. The component manager is built on first demand and reused by all later lookups.
 * getContext and the layout inflater hand out the wrapped context instead of the raw host one.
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

public abstract class Hilt_AppDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public Hilt_AppDialogFragment(KClass<V> classViewModel) {
        super(classViewModel);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach contextAwareManager is null and the check passes. On a later attach,
        // the activity inside the old wrapper must be the new one, so a fragment kept from
        // activity A and attached to B throws IllegalStateException.
        boolean sameActivity = this.contextAwareManager == null || FragmentComponentManager.findActivity(contextAwareManager) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // If the base attach also reaches onAttach(Activity), both steps run twice in one attach;
        // their guards make the second run do nothing.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    // Wraps the host context once so that getContext() can hand out the Hilt context.
    public final void initComponentContext() {
        if (this.contextAwareManager == null) {
            Context context = super.getContext();
            this.contextAwareManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, when the wrapper is made, so the choice holds for this fragment's whole
            // life.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done only once.
    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast below ties this class to AppDialogFragment: any other subclass gets
            // ClassCastException on attach.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((AppDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) component).appComponent.sharePrefsProvider.get();
        }
    }

    /**
     * Null until the first initComponentContext, and nothing here clears it afterwards, so it also
     * records that an attach already happened.
     */
    public android.content.ContextWrapper contextAwareManager;

    public boolean disableGetContextFix;

    // Inflated views get the Hilt context wrapper instead of the plain host context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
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

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment answers null; with it true, the wrapper from
        // the last attach keeps coming back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextAwareManager;
    }

    public boolean injected = false;
}
