package app.analytics

import android.content.Context
import com.syleto.recorder.model.model.PreferencesSettings

/**
 * The app's preference store as the app component provides it: the locale values every screen
 * reads, and the full PreferencesSettings behind it.
 */
interface SharePrefs {
    var currentCodeLang: String

    var currentCountryCode: String

    /**
     * The store that holds the preferences of the app [packageName]. The app keeps all of them in
     * one store, so this is the store itself.
     */
    fun getPreferenceManager(packageName: String): PreferencesSettings = this as PreferencesSettings

    companion object {
        /** A store on the app's preference file, for screens that are not injected. */
        fun create(context: Context): SharePrefs = PreferencesSettings(context)
    }
}
