package w1

import android.app.Activity
import androidx.window.layout.g0_2
import androidx.window.layout.h0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the folding features of [activity] and passes them to the holder's listener.
 */
class DiscountStateCollector(
    @JvmField val holder: WindowLayoutHolder,
    @JvmField val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The holder's constructor only accepts an h0_2, so this cast always holds.
        val tracker = holder.layoutComponent as h0_2
        val layoutInfo = x0.x_2(g0_2(tracker, activity, null))
        // Id 0 keeps only FoldingFeature values, so layouts without one never reach
        // FeatureNotifier.
        val features = re.d_2.j(DiscountFlow(layoutInfo, holder, 0))
        features.collect(FeatureNotifier(holder))
    }
}
