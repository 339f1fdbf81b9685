package com.syleto.core.base.activity;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.y0;

import base.BaseViewModel2;

import app.core.ActivityInjector;

import viewmodel.ClassViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ff.b_2;

public abstract class Hilt_WebViewActivity<B extends ViewDataBinding, V extends BaseViewModel2> extends BaseActivity<B, V> implements b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final y0 d() {
        return com.bumptech.glide.c_2.u(this, super.d());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field and the lock ensure only one
        // ActivityComponentManager is created across threads. The outer check avoids taking the
        // lock once it exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_WebViewActivity(ClassViewModel viewModelClass) {
        super(viewModelClass);
        x(new ActivityInjector(this, 1));
    }
}
