/*
 * Gives RecordingService, an Android Service, a lazily created Hilt ServiceComponentManager and a
 * single dependency injection in onCreate. componentManager() and generatedComponent() both reach
 * the manager through componentManagerInstance, which builds it at most once using double-checked
 * locking. inject casts the generated component to RecordingServiceInjector and passes this object
 * as a RecordingService, before Service.onCreate runs.
 */
package com.syleto.recorder.model.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class RecordingServiceBase extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock still sees a fully constructed manager.
     */
    private volatile ServiceComponentManager componentManager;
    /**
     * Dedicated lock object, so locking for creation does not contend with code that locks on the
     * service itself.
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
                // Rechecked under the lock so that two racing threads cannot each create a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable factory; componentManagerInstance calls it only once, while holding the lock.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    public void inject() {
        // The flag is raised before injection, so repeat calls are skipped even if the first
        // attempt threw.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements RecordingServiceInjector
            // and this object is a RecordingService.
            RecordingServiceInjector injector = (RecordingServiceInjector)this.generatedComponent();
            injector.injectRecordingService((RecordingService)this);
        }

    }

    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
