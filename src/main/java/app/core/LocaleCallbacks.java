/*
 * Declares three parameterless void callbacks named for readiness, failure and release.
 */
package app.core;

public interface LocaleCallbacks {
    void onReady();
    void onFailed();
    void onRelease();
}
