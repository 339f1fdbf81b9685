/*
 * Builds the Hilt fragment component for ExitDialogFragment and fills the subclass from it when
 * the fragment attaches. Both onAttach overloads call initComponentContext, which creates one
 * context wrapper, and then inject, which runs its body only once. getContext, the layout inflater
 * and the default view-model factory all go through Hilt, so calls to getContext get the wrapper.
 * The component manager and its lock belong to each instance, and the manager is created lazily.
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
import com.syleto.core.ui.base.TMVVMDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponent;

import app.analytics.SharePrefs;
import com.syleto.recorder.ui.main.activity.MainActivity;
import screens.MainNavigator;
import app.di.AppComponent;
import app.di.FragmentComponent;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

/**
 * Base that hooks ExitDialogFragment into its Hilt fragment component. inject() casts this to
 * ExitDialogFragment, so a different subclass throws ClassCastException on attach; it also gives
 * the dialog its host MainActivity's navigator, so a dialog restored with the screen can quit.
 */
public abstract class Hilt_ExitDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements dagger.hilt.internal.GeneratedComponentManager {
    public Hilt_ExitDialogFragment(KClass<V> classViewModel) {
        super(classViewModel);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only with the same activity the wrapper was made from;
        // otherwise checkState throws IllegalStateException.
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
            // The wrapper is built from the host context present now, and later attaches do not
            // rebuild it.
            this.contextAwareManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done only once.
    public final void inject() {
        if (!injected) {
            // Set before the lookups, so if building the component throws, later calls skip the
            // body and do not retry.
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            TMVVMDialogFragment fragment = (ExitDialogFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            fragment.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            // Next, the exit navigator is built from getActivity(), so the host must be a
            // MainActivity or that cast throws. Because the body runs once, the navigator keeps
            // the activity from the first attach.
            SharePrefs sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            ((ExitDialogFragment) this).setExitNavigator(new MainNavigator((MainActivity) getActivity()));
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
        // Hilt's factory gets the base factory to fall back on for view models it does not build.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Example: two threads both see null above. The first takes the lock and
                    // builds the manager; the second then finds it set and reuses it.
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
        // Before the first attach the flag is still false, so an unattached fragment returns null
        // here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return contextAwareManager;
    }

    public boolean injected = false;
}
