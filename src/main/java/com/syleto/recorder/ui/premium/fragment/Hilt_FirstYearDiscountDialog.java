/*
 * Hooks FirstYearDiscountDialog into its Hilt fragment component and gives it a SharePrefs and an
 * EventLogger on attach. Attaching wraps the host context once, then injects once. Both steps keep
 * their own guard, so the init-then-inject sequence can repeat harmlessly. The component comes
 * from a FragmentComponentManager created on first use behind a per-instance lock, and getContext
 * and the inflater hand out the wrapper in place of the host context.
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

public abstract class Hilt_FirstYearDiscountDialog<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public Hilt_FirstYearDiscountDialog(KClass<V> classViewModel) {
        super(classViewModel);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: if the fragment is retained through a rotation, it keeps its wrapper around the
        // old activity. The new activity differs, so checkState throws IllegalStateException.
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
        initComponentContext();
        inject();
    }

    // Wraps the host context once so that getContext() can hand out the Hilt context.
    public final void initComponentContext() {
        if (this.contextAwareManager == null) {
            Context context = super.getContext();
            this.contextAwareManager = FragmentComponentManager.createContextWrapper(context, this);
            // Fixed when the wrapper is made; getContext reads it on every call after that.
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done only once.
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Casting this to FirstYearDiscountDialog means no other subclass can attach without
            // ClassCastException.
            FirstYearDiscountDialog dialog = (FirstYearDiscountDialog) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            // Both values come from providers on the app component that the fragment component
            // holds.
            dialog.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            dialog.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
        }
    }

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
        // The base factory is handed to Hilt as the fallback for view models Hilt does not create.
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
        // The manager is made once, but its generatedComponent is asked on every call.
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;

    /**
     * The lock belongs to each instance, so separate fragments do not wait on each other while
     * building managers.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // Until something wraps the context the flag is false, so a fragment with no host returns
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextAwareManager;
    }

    public boolean injected = false;
}
