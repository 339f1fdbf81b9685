/*
 * Holds process-wide constants and two pieces of state: the moment this class was first loaded and
 * a first-use flag.
 */
package com.syleto.recorder.model.model;

import java.util.Date;

public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();
    public static final String MESSAGE = "MESSAGE";
    public static final String PRIVACY_LINK = "https://legal.example/privacy-policy/";
    public static final String SYNC_MODE = "SYNC_MODE";
    public static final String SYNC_STEP = "SYNC_STEP";
    public static final String TERM_LINK = "https://legal.example/terms-of-use/";
    public static final String TITLE = "TITLE";
    /**
     * Captured once when the class is initialized, so it marks the first use of AppGlobals in the
     * process, not the moment getBeginSection is called.
     */
    private static final Date beginSection = new Date();
    /**
     * Kept only in memory: it starts false in each new process until setFirstUseApp changes it.
     */
    private static boolean isFirstUseApp;

    private AppGlobals() {
    }

    public final Date getBeginSection() {
        return beginSection;
    }

    public final boolean isFirstUseApp() {
        return isFirstUseApp;
    }

    public final void setFirstUseApp(boolean firstUseApp) {
        isFirstUseApp = firstUseApp;
    }
}
