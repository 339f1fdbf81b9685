package com.syleto.recorder;

import com.google.android.gms.internal.ads.nm0;
import com.syleto.core.app.AbstractApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import ff.b_2;

import injection.App_GeneratedInjector;

/**
 * Injection runs once, from onCreate, before the base class starts up.
 */
public abstract class Hilt_App extends AbstractApplication implements b_2 {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new  nm0(
            this, 6
    ));

    public boolean appInjected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting a second time.
        if (!appInjected) {
            appInjected = true;
            ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
        }
        // Injection comes first so fields are already set when AbstractApplication.onCreate runs.
        super.onCreate();
    }
}
