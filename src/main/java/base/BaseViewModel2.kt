/*
 * Base view model that logs its lifecycle calls under the subclass's simple name. It reaches a
 * Context either through a soft reference or through the navigator's host activity. It also wraps
 * EventBus registration and posting. Subclasses must call registerEventBus and unregisterEventBus
 * themselves, in matching pairs.
 */
package base

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import elvenex.Navigator
import elvenex.NavigatorHost
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseViewModel2(open val navigator: Navigator) : ViewModel() {
    /**
     * A SoftReference does not keep the context alive, so the collector may clear it under memory
     * pressure.
     */
    var contextRef: SoftReference<Context>? = null

    fun getString2(resId: Int): String {
        // Falls back to an empty string when no reference was set or it has been cleared.
        return contextRef?.get()?.getString(resId) ?: ""
    }

    /**
     * Throws ClassCastException unless the navigator is also a NavigatorHost.
     */
    val context: Context
        get() = (navigator as NavigatorHost).hostActivity.applicationContext


    var arguments: Bundle? = null
    open fun onCreate() {
        Log.d(this.javaClass.simpleName, "onCreate")
    }

    fun onStart() {
        Log.d(this.javaClass.simpleName, "onStart")

    }

    fun onResume() {
        Log.d(this.javaClass.simpleName, "onResume")
    }

    fun onStop() {
        Log.d(this.javaClass.simpleName, "onStop")
    }

    open fun onDestroy() {
        Log.d(this.javaClass.simpleName, "onDestroy")
    }

    fun registerEventBus() {
        val eventBus: EventBus = EventBus.getDefault()
        // The isRegistered guards make repeated or unmatched register and unregister calls do
        // nothing.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    fun unregisterEventBus() {
        val eventBus: EventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    companion object {
        fun postEvent(event: Any?) {
            EventBus.getDefault().post(event)
        }

        /**
         * Runs action on the main thread and suspends the caller until it returns.
         */
        suspend fun launchSuspend(action: () -> Unit) {
            withContext(Dispatchers.Main) {
                action()
            }
        }
    }
}
