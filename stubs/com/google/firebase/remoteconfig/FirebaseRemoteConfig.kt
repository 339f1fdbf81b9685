// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
// There is no server: a fetch finds nothing new, and every value is the default the app set (or the
// type's empty value).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = defaults[key]?.toString()?.toBoolean() ?: false

    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = defaults[key]?.toString()?.toDoubleOrNull() ?: 0.0

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) { instance ?: FirebaseRemoteConfig().also { instance = it } }
    }
}
