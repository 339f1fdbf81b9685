package app.analytics

import android.os.Bundle
import android.util.Log
import app.callbacks.LazyValueProvider
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.measurement.o1_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class EventTracker(context: WeakReference<*>) {

    companion object {
        private const val TAG = "EventTracker"

        @Volatile
        var instance: EventTracker? = null
    }

    val _contextRef: WeakReference<*>

    val firebaseAnalytics: Lazy<*>

    init {
        _contextRef = context
        // Analytics is resolved on first access in logEvent, not at construction.
        firebaseAnalytics = lazy(LazyValueProvider(this, 5))
    }

    fun logEvent(bundle: Bundle?, event: String) {

        // Keep at most 39 characters and turn anything but letters and digits into '_'
        val trimmed = event.substring(0, Math.min(39, event.length))
        val pattern = Pattern.compile("[^A-Za-z0-9]")
        // Example: "screen view-2" becomes "screen_view_2"; only ASCII letters and digits survive.
        val name = pattern.matcher(trimmed).replaceAll("_")

        Log.d(TAG, name)

        val analytics = firebaseAnalytics.value as FirebaseAnalytics?
        if (analytics != null) {
            val client: d1_2 = analytics.a
            client.f(o1_2(client, null, name, bundle, false))
        }

    }

}
