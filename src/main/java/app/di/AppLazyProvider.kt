package app.di

import com.syleto.recorder.App
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.model.PreferencesStore

/**
 * Lazily supplies an app-wide singleton: the shared preferences store for kind 0,
 * the billing manager otherwise.
 */
class AppLazyProvider(
    val app: App,
    val kind: Int,
) : () -> Any? {
    /**
     * A new value is fetched on every call, so whatever the app and BillingManager return at that
     * moment is what callers get.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The cast throws ClassCastException if sharePrefs holds something that is not
            // a PreferencesStore.
            0 -> app.sharePrefs as PreferencesStore
            else -> BillingManager.getInstance(app)
        }
    }
}
