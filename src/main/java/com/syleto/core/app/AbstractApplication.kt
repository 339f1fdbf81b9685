/*
 * Tracks the app's current AppCompatActivity and records launch data in preferences. onCreate
 * calls initLifecycle, which runs the platform onCreate, registers this class for activity
 * callbacks and adds a process lifecycle observer. Each activity callback passes to a matching
 * handle method: created and resumed AppCompatActivities become current, and destroying the
 * current one clears it. After that, installTime, openTimes and deviceId are updated through the
 * PreferencesSettings view of sharePrefs.
 */
package com.syleto.core.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.SharePrefs
import com.syleto.recorder.model.model.PreferencesSettings
import org.greenrobot.eventbus.EventBus
import v1.AppLifecycleObserver
import java.lang.ref.SoftReference
import java.util.Calendar
import java.util.UUID

abstract class AbstractApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * A soft reference lets the activity be collected under memory pressure, in which case
     * getActivity returns null; it is not cleared on destroy.
     */
    private var activityReference: SoftReference<AppCompatActivity>? = null
    /**
     * Must be assigned before onCreate runs; reading it earlier throws
     * UninitializedPropertyAccessException, and a value that is not a PreferencesSettings fails
     * the casts with ClassCastException.
     */
    lateinit var sharePrefs: SharePrefs
    private val lifecycleObserver = AppLifecycleObserver(this, 1)

    /**
     * A strong reference used to tell whether activityReference must be replaced;
     * handleActivityDestroyed nulls it so a destroyed activity is not held here.
     */
    private var currentActivity: AppCompatActivity? = null

    abstract fun isPremiumUser(): Boolean

    fun getActivity(): AppCompatActivity? = activityReference?.get()

    open fun onEnterForeground() {
    }

    open fun onEnterBackground() {
    }

    fun initLifecycle() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        handleActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        handleActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        handleActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        handleActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        handleActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        handleActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        handleActivityDestroyed(activity)
    }

    /**
     * Replaces the soft reference only when none exists or a different activity arrives, so
     * repeated resumes of the same activity keep the existing reference.
     */
    fun setCurrentActivity(activity: AppCompatActivity) {
        if (activityReference == null)
            activityReference = SoftReference(activity)
        if (activity != currentActivity)
            activityReference = SoftReference(activity)
        currentActivity = activity
    }

    fun handleActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity)
            setCurrentActivity(activity)
    }

    fun handleActivityStarted(activity: Activity) {

    }

    fun handleActivityResumed(activity: Activity) {
        if (activity is AppCompatActivity) {
            setCurrentActivity(activity)
        }
    }

    fun handleActivityPaused(activity: Activity) {

    }

    fun handleActivityStopped(activity: Activity) {

    }

    fun handleActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    fun handleActivityDestroyed(activity: Activity) {
        // The identity check means only the tracked activity clears currentActivity; the soft
        // reference is kept until another activity is set.
        if (activity === currentActivity)
            currentActivity = null
    }

    override fun onCreate() {
        // Must come first because it runs the platform onCreate.
        initLifecycle()

        // An installTime of 0 marks the first launch, so it is written once; openTimes grows by
        // one on every start, e.g. 4 becomes 5.
        if ((sharePrefs as PreferencesSettings).installTime == 0L) {
            (sharePrefs as PreferencesSettings).installTime = Calendar.getInstance().timeInMillis
        }
        (sharePrefs as PreferencesSettings).openTimes += 1

        // Prefer ANDROID_ID; fall back to a random UUID when it is unavailable
        if ((sharePrefs as PreferencesSettings).deviceId.isNullOrEmpty()) {
            // Any exception from reading the secure setting is printed, and control falls through
            // to the random UUID.
            try {
                val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                if (deviceId != null) {
                    (sharePrefs as PreferencesSettings).deviceId = deviceId
                    // Ends onCreate, skipping the UUID fallback; any step added after this block
                    // would also be skipped whenever ANDROID_ID is found.
                    return
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            (sharePrefs as PreferencesSettings).deviceId = UUID.randomUUID().toString()
        }
    }

    override fun onTerminate() {
        EventBus.getDefault().unregister(this)
        super.onTerminate()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
