package com.syleto.recorder.model.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.j_2;

public abstract class RecordingServiceBase extends Service implements ff.b_2 {
    /**
     * Volatile because the first null check reads it outside the lock.
     */
    private volatile j_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public ff.b_2 componentManager() {
        return this.componentManagerInstance();
    }

    public final j_2 componentManagerInstance() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // The second check stops two threads that both saw null from each building one.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            RecordingServiceInjector injector = (RecordingServiceInjector)this.generatedComponent();
            injector.injectRecordingService((RecordingService)this);
        }

    }

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate, and the injected flag limits this to one
        // pass.
        this.inject();
        super.onCreate();
    }
}
