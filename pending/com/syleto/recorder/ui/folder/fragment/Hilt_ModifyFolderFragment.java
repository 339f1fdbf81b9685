package com.syleto.recorder.ui.folder.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.SharePrefs;
import app.di.AppComponent;
import app.di.FragmentComponent;
import com.syleto.recorder.model.utils.EventLogger;
import functional.AdManager;
import base.BaseViewModel2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import kotlin.reflect.KClass;

/**
 * Wraps the dialog's context and injects fields on attach; the wrapper and the injected fields
 * come only from the first attach.
 */
public abstract class Hilt_ModifyFolderFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends com.syleto.recorder.ui.base.fragment.BaseRecorderDialogFragment<B, V> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ModifyFolderFragment(KClass<V> classViewModel) {
        super(classViewModel);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper holds the first context, so reattaching to a different activity must fail
        // here rather than keep a stale wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can call onAttach(Activity) above, so these calls may repeat;
        // each one acts only once.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context tied to this fragment, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field and the lock together ensure that exactly one manager is built, even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the platform context is null, and null is returned unless the flag set at
        // first wrap says to keep the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Built once; later attaches reuse the first context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the fields are fetched, so repeated attaches never reinject;
            // the cast requires this to be a ModifyFolderFragment.
            injected = true;
            AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
            ModifyFolderFragment target = (ModifyFolderFragment) this;
            target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
            target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
            appComponent.adManagerProvider.get();
        }
    }
}
