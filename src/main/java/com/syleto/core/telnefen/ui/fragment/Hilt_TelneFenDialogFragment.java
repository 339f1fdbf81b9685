package com.syleto.core.telnefen.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y0;

import base.BaseViewModel2;

import com.syleto.core.ui.base.TMVVMDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.k_2;

import app.di.FragmentComponent;

import ff.b_2;

import intro.IntroAppDialogFragment_GeneratedInjector;

import app.analytics.SharePrefs;

import app.sensor.DateParser;

import viewmodel.ClassViewModel;

/**
 * Subclasses must be TelneFenDialogFragment, because injectIfNeeded casts this to that type.
 */
public abstract class Hilt_TelneFenDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends TMVVMDialogFragment<B, V> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;
    public k_2 viewContext;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking, so only one FragmentComponentManager is ever created.
        // After that, reads skip the lock.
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
        // Returns null while super's context is null, unless disableGetContextFix is set. With the
        // flag set, any wrapper already built is still returned.
        if (super.p() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // This runs only once. The first context seen is kept, and later changes in super.p() do
        // not rebuild the wrapper or recompute the flag.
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
        // A second call with a different activity than the one behind the existing wrapper makes
        // checkState receive false.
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
        // A fresh k_2 is built on every call. It is separate from viewContext.
        return localInflater.cloneInContext(new k_2(localInflater, this));
    }

    public final void injectIfNeeded() {
        // injected becomes true before generatedComponent runs. A later call therefore skips
        // injection even if this attempt threw.
        if (!this.injected) {
            this.injected = true;
            // This casts the component to both the injector and FragmentComponent. A component of
            // any other type throws ClassCastException.
            IntroAppDialogFragment_GeneratedInjector injector = (IntroAppDialogFragment_GeneratedInjector) generatedComponent();
            ((TelneFenDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).singletonComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_TelneFenDialogFragment(ClassViewModel viewModelClass) {
        super(viewModelClass);
    }
}
