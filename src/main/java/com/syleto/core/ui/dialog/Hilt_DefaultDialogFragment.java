package com.syleto.core.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y0;

import base.BaseViewModel2;

import com.syleto.core.base.fragment.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.k_2;

import app.di.FragmentComponent;

import dialog.DefaultDialogFragment_GeneratedInjector;

import ff.b_2;

import app.analytics.SharePrefs;

import app.sensor.DateParser;

import viewmodel.ClassViewModel;

/**
 * Subclasses must be DefaultDialogFragment, because injectIfNeeded casts this to that type.
 */
public abstract class Hilt_DefaultDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseDialogFragment<B, V> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;
    public k_2 viewContext;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field plus the lock guarantee a single
        // FragmentComponentManager per instance.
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
    public final y0 d() {
        return com.bumptech.glide.c_2.v(this, super.d());
    }

    @Override
    public final Context p() {
        // Without disableGetContextFix, a null super context returns null. With it set, the
        // previously built wrapper is still handed out.
        if (super.p() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // The wrapper and flag are fixed by the first call. Later contexts from super.p() are
        // ignored.
        if (this.viewContext == null) {
            this.viewContext = new k_2(super.p(), this);
            this.disableGetContextFix = DateParser.isGetContextFixDisabled(super.p());
        }
    }

    @Override
    public final void F(Activity activity) {
        boolean sameActivity = true;
        this.D = true;
        k_2 contextWrapper = this.viewContext;
        // When a wrapper exists, the activity passed in must match the one it was built from.
        // Otherwise checkState gets false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        DateParser.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initializeInjector();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.M(savedInstanceState);
        // Each call wraps super's inflater in a new k_2 rather than reusing viewContext.
        return localInflater.cloneInContext(new k_2(localInflater, this));
    }

    public final void injectIfNeeded() {
        // Setting injected first prevents double injection. If the component lookup fails, no
        // retry happens later.
        if (!this.injected) {
            this.injected = true;
            // The component must implement this injector and be a FragmentComponent, or the casts
            // throw ClassCastException.
            DefaultDialogFragment_GeneratedInjector injector = (DefaultDialogFragment_GeneratedInjector) generatedComponent();
            ((DefaultDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).singletonComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_DefaultDialogFragment(ClassViewModel viewModelClass) {
        super(viewModelClass);
    }
}
