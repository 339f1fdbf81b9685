// A stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), not the real library.
// Nothing is sent anywhere: events are written to the log and kept in memory for tests to read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Every (name, params) logged since start, oldest first. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = ArrayList()
    private val userProperties = HashMap<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
        Log.d("FirebaseAnalytics", "logEvent $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
