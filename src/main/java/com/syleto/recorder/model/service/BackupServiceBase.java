/*
 * Gives BackupService a lazily built Hilt ServiceComponentManager and injects its dependencies
 * once, during onCreate. Both componentManager() and generatedComponent() go through
 * componentManagerInstance, which creates the manager at most once under a lock. inject then casts
 * the generated component to BackupServiceInjector and passes this object, cast to BackupService,
 * so that its fields are filled before the parent's onCreate runs.
 */
package com.syleto.recorder.model.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BackupServiceBase extends NamedService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check below sees a fully built manager written by another
     * thread.
     */
    private volatile ServiceComponentManager componentManager;
    /**
     * Private monitor used only for creating the manager, so outside code that locks on the
     * service cannot block it.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return this.componentManagerInstance();
    }

    public final ServiceComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two managers.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public BackupServiceBase(String name) {
        super(name);
    }

    /**
     * Public and non-final, so a subclass can supply a different manager; it is called only once,
     * from inside the lock.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    public void inject() {
        // The flag is set before injecting, so any later call does nothing, even if the first one
        // threw.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component is not a BackupServiceInjector or this
            // object is not a BackupService.
            BackupServiceInjector injector = (BackupServiceInjector)this.generatedComponent();
            injector.injectBackupService((BackupService)this);
        }

    }

    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
