/*
 * Base application class that builds the dependency graph and injects the app. The component
 * manager creates the component on request, and onCreate runs a one-time injection before the
 * parent's startup logic.
 */
package com.syleto.recorder;

import com.syleto.core.app.AbstractApplication;

import app.di.AppComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends AbstractApplication implements GeneratedComponentManagerHolder {

    /**
     * The lambda runs only when the component is first requested, so building it does not happen
     * when the field is initialised.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(this))
    );

    public boolean appInjected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so that injected fields are already set when the
        // parent's startup code runs. The cast requires the runtime class to be App; otherwise it
        // throws ClassCastException.
        if (!appInjected) {
            appInjected = true;
            ((AppComponent) generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
