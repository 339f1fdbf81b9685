package views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits whether the soft keyboard is shown each time this view's window insets are applied. The
 * insets listener is set while the flow is collected and removed when collection ends.
 */
fun View.getRootInsetsFlow(): Flow<Boolean> = callbackFlow {
    ViewCompat.setOnApplyWindowInsetsListener(this@getRootInsetsFlow) { _, insets ->
        trySend(insets.isVisible(WindowInsetsCompat.Type.ime()))
        insets
    }
    ViewCompat.requestApplyInsets(this@getRootInsetsFlow)
    awaitClose { ViewCompat.setOnApplyWindowInsetsListener(this@getRootInsetsFlow, null) }
}
