/*
 * Wraps an upstream flow so each collection routes its values through a collector chosen by
 * classId, passing the downstream collector and the activity cast to the type that id expects.
 */
package w1

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapping an upstream flow; [classId] selects the collector that transforms its values.
 */
class DiscountFlow(
    @JvmField val billingManager: Flow<*>,
    @JvmField val activity: Any?,
    @JvmField val classId: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The casts run on every collect call, so a mismatched activity throws ClassCastException
        // only when the flow is collected.
        when (classId) {
            0 -> billingManager.collect(DiscountCollector(collector, 0, activity as WindowLayoutHolder))
            1 -> billingManager.collect(DiscountCollector(collector, 1, activity as va.b0_2))
            2 -> billingManager.collect(DiscountCollector(collector, 2, activity as View))
            else -> {
                val previous = kotlin.jvm.internal.q_2()
                billingManager.collect(sh.p_2(previous, collector, activity as Function2<*, *, *>))
            }
        }
    }
}
