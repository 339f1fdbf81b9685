package com.syleto.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y0;

import base.BaseViewModel2;

import bottomsheet.AppBottomSheetDialogFragment_GeneratedInjector;

import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.k_2;

import app.di.FragmentComponent;

import ff.b_2;

import app.analytics.SharePrefs;

import app.sensor.DateParser;

import viewmodel.ClassViewModel;

/**
 * Subclasses must be AppBottomSheetDialogFragment, because injectIfNeeded casts this to that type.
 */
public abstract class Hilt_AppBottomSheetDialogFragment<B extends ViewDataBinding, V extends BaseViewModel2> extends TMVVMBottomSheetDialogFragment<B, V> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;
    public k_2 viewContext;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on componentManagerLock, so one FragmentComponentManager
        // is created per fragment even under concurrent calls.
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
        // A null super context yields null unless disableGetContextFix is set. With the flag set,
        // the wrapper built earlier is returned even after super's context becomes null.
        if (super.p() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeInjector();
        return this.viewContext;
    }

    public final void initializeInjector() {
        // The wrapper and the flag are computed once. Later calls keep the first context even if
        // super.p() starts returning another.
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
        // If a wrapper already exists, its activity must be the one passed now. Otherwise
        // checkState receives false along with the message.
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
        // Each call wraps a new k_2 around super's inflater. This wrapper is not stored in
        // viewContext.
        return localInflater.cloneInContext(new k_2(localInflater, this));
    }

    public final void injectIfNeeded() {
        // The flag is set before the component lookup, so a repeated call never injects twice. If
        // the lookup throws, the flag stays true and injection is not retried.
        if (!this.injected) {
            this.injected = true;
            // The component must implement this injector and also be a FragmentComponent, or the
            // casts throw ClassCastException.
            AppBottomSheetDialogFragment_GeneratedInjector injector = (AppBottomSheetDialogFragment_GeneratedInjector) generatedComponent();
            ((AppBottomSheetDialogFragment) this).sharePrefs = (SharePrefs) ((FragmentComponent) injector).singletonComponent.sharePrefsProvider.get();
        }
    }

    public Hilt_AppBottomSheetDialogFragment(ClassViewModel viewModelClass) {
        super(viewModelClass);
    }
}
