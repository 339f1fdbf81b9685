package ui

import app.ads.config.AdManagerImpl
import app.callbacks.CallbackAdapter
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.comeBackCoroutine(activity: ComeBackActivity) {
    val action = CallbackAdapter(activity, 6)
    // Stores the current ad config on the IO dispatcher and suspends until it is written.
    withContext(Dispatchers.IO) {
        action.invoke((activity.adManager as AdManagerImpl).adConfig)
    }
}
