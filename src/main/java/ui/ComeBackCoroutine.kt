package ui

import app.callbacks.CallbackAdapter
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.comeBackCoroutine(activity: ComeBackActivity) {
    val action = CallbackAdapter(activity, 6)
    // Runs the adapter's work on the IO dispatcher and suspends until it completes.
    withContext(Dispatchers.IO) {
        action.invoke()
    }
}
