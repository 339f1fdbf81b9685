/*
 * Routes each emitted value according to `kind`. With kind 0, the value is a `State`: its value is
 * forwarded to the wrapped collector, or its error is thrown. With kind 1, the value is stored in
 * a `ChannelHolder`. Any other kind treats the value as a list and hands it to a premium view
 * model.
 */
package app.callbacks

import com.syleto.recorder.model.model.PremiumPriceMapper
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import holders.ChannelHolder
import holders.ChannelUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowCollectorAdapter(val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                // Error and cancelled states rethrow their stored error, so collection fails with
                // it. An empty state throws `IllegalStateException`.
                val state = value as State
                val result = when (state) {
                    is ErrorState -> throw state.error
                    is CancelledState -> throw state.error
                    is ValueState -> state.value
                    is EmptyState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                collector.emit(result)
            }
            1 -> {
                (target as ChannelHolder).channel.set(value as ChannelUpdate)
            }
            else -> {
                handleList(value as ArrayList<Any?>)
            }
        }
    }

    /**
     * Kind 2 replaces the premium model's items with prices mapped from the list. Every other kind
     * passes the list to the special-offer model on the main dispatcher.
     */
    suspend fun handleList(list: ArrayList<Any?>) {
        when (kind) {
            2 -> {
                val model = target as PremiumViewModel
                val process = model.getProcess()
                val mapped = PremiumPriceMapper.mapToPrice(process, list)
                val items = model.items
                // The list is cleared first, so `items` holds only the latest mapping.
                items.clear()
                items.addAll(mapped)
            }
            else -> {
                val model = target as SpecialOfferViewModel
                // `withContext` suspends `emit` until `fetchOffers` has returned on the main
                // thread.
                withContext(Dispatchers.Main) {
                    model.fetchOffers(list)
                }
            }
        }
    }
}
