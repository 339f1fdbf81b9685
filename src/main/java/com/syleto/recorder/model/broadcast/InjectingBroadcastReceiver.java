/*
 * Base receiver that injects its dependencies on first use. onReceive calls inject, which uses
 * double-checked locking on a volatile flag. Under that lock it fetches the application's
 * generated component and passes this receiver to the component's injection method. Subclasses
 * that override onReceive must call super to get injected.
 */
package com.syleto.recorder.model.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    private final boolean onReceiveBytecodeInjectionMarker = false;
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();


    public void inject(Context context) {
        // The unlocked check skips synchronization once injected is true. The second check inside
        // the lock stops two threads from both injecting.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());

                    if (application instanceof GeneratedComponentManager) {
                        ((NotificationReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent())
                                .injectNotification9h00Receiver((Notification9h00Receiver) this);
                    } else {
                        // An application that does not manage a generated component cannot supply
                        // one, so this throws instead of leaving the receiver uninjected.
                        throw new IllegalArgumentException(String.format(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                application.getClass()));
                    }

                    // Set only after injection succeeds, so if an exception is thrown, the next
                    // call tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
