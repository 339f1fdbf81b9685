/*
 * Keeps a set of event names to drop and a list of per-event parameter configs, both filled by
 * loadDeprecatedEvents from a JSON string in the settings that z_2.h returns for the app id from
 * r_2.b(). removeDeprecatedEvents strips queued events whose d value is in that set, but only
 * while enabled is true, so the set must be loaded first for filtering to remove anything. Both
 * methods do nothing while CrashShieldHandler reports the object as crashing.
 */
package app.events.deprecated

import com.facebook.appevents.e_2
import com.facebook.internal.n0_2
import com.facebook.internal.z_2
import com.facebook.r_2
import crashshield.CrashShieldHandler
import org.json.JSONObject

object DeprecatedEventManager {
    val deprecatedEventConfigs: MutableList<DeprecatedEventConfig> = ArrayList()
    /**
     * Only ever added to, never cleared, so names from earlier loads stay in the set after later
     * loads.
     */
    val deprecatedEventNames: MutableSet<String> = HashSet()
    var enabled = false

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<e_2>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventManager::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator edits the caller's list in place without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val eventName = event.d
                if (deprecatedEventNames.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(DeprecatedEventManager::class.java, t)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appId = r_2.b()
            val settings = z_2.h(appId, false) ?: return
            val eventsJson = settings.m ?: return
            if (eventsJson.isNotEmpty()) {
                val eventsJsonObject = JSONObject(eventsJson)
                deprecatedEventConfigs.clear()
                for (key in eventsJsonObject.keys()) {
                    val eventJsonObject = eventsJsonObject.getJSONObject(key) ?: continue
                    // Example: {"a":{"is_deprecated_event":true},"b":{}} adds a to the names, and
                    // gives b a config with an empty parameter list because optJSONArray returns
                    // null for it.
                    val isDeprecated = eventJsonObject.optBoolean("is_deprecated_event")
                    if (isDeprecated) {
                        deprecatedEventNames.add(key)
                    } else {
                        val deprecatedParamsArray = eventJsonObject.optJSONArray("deprecated_param")
                        val deprecatedParams: MutableList<String> = ArrayList()
                        val config = DeprecatedEventConfig(key, deprecatedParams)
                        if (deprecatedParamsArray != null) {
                            config.deprecatedParams = n0_2.k(deprecatedParamsArray)
                        }
                        deprecatedEventConfigs.add(config)
                    }
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (t: Throwable) {
            // Only Errors get here; any Exception is dropped by the catch above, which ends the
            // load partway through.
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
