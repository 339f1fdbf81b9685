package biometric;

import android.content.Context;

import com.syleto.recorder.App;

/**
 * Static access to the running App, which answers the premium state (through its billing
 * manager) and holds the app-wide screen flags.
 */
public final class BillingManager {
    private BillingManager() {
    }

    public static App getInstance() {
        return App.instance;
    }

    public static App getApp() {
        return App.instance;
    }

    public static Context getAppContext() {
        return App.instance.getApplicationContext();
    }

    public static Context getContext() {
        return App.instance;
    }
}
