package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class EventTracker(context: WeakReference<*>) {

    companion object {
        private const val TAG = "EventTracker"

        @Volatile
        var instance: EventTracker? = null

        @JvmStatic
        fun getInstance(context: Context): EventTracker =
            instance ?: synchronized(this) {
                instance ?: EventTracker(WeakReference(context.applicationContext)).also { instance = it }
            }
    }

    val _contextRef: WeakReference<*>

    val firebaseAnalytics: Lazy<*>

    init {
        _contextRef = context
        // Analytics is resolved on first access in logEvent, not at construction. If the context
        // reference has been cleared, no analytics instance is made and the value is null.
        firebaseAnalytics = lazy { (_contextRef.get() as Context?)?.let { FirebaseAnalytics.getInstance(it) } }
    }

    fun logEvent(bundle: Bundle?, event: String) {

        // Keep at most 39 characters and turn anything but letters and digits into '_'
        val trimmed = event.substring(0, Math.min(39, event.length))
        val pattern = Pattern.compile("[^A-Za-z0-9]")
        // Example: "screen view-2" becomes "screen_view_2"; only ASCII letters and digits survive.
        val name = pattern.matcher(trimmed).replaceAll("_")

        Log.d(TAG, name)

        val analytics = firebaseAnalytics.value as FirebaseAnalytics?
        analytics?.logEvent(name, bundle)

    }

}
