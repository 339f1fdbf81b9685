package app.callbacks

import w1.DiscountFlow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreInitializer(
  val dataStore: StoreController,
) {

  /** Requests a read unless the current state is a [ValueState], then emits the store's values into [collector]. */
  suspend fun initialize(collector: FlowCollector<Any>) {
    val initial = dataStore.valueState.value
    // A state that already holds a value needs no read. Any other state queues a read before
    // collection starts.
    if (initial !is ValueState) {
      dataStore.readRequests.offer(ReadRequest(initial))
    }
    val d = DiscountFlow(dataStore.valueState, StatePredicate(initial, null), 3)
    ScopedFlowRunner(d).collect(collector)
  }
}
