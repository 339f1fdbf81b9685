package v1

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syleto.core.app.AbstractApplication

/**
 * Observes the process lifecycle for [application]: the process start and stop are its foreground
 * and background moves. [kind] tells which observer this is; the application registers kind 1.
 */
class AppLifecycleObserver(
    private val application: AbstractApplication,
    val kind: Int,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        application.onEnterForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        application.onEnterBackground()
    }
}
