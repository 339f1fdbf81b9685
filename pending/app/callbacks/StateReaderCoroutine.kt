/*
 * Handles actor messages for a `StoreController`. A `ReadRequest` may trigger `readLatest`
 * depending on the current state, and an `UpdateMessage` is passed straight to `store.update`.
 */
package app.callbacks

class StateReaderCoroutine(
    val store: StoreController
) : suspend (Message) -> Unit {

    override suspend fun invoke(message: Message) {
        if (message is ReadRequest) {
            val state = store.state.read() as State
            when (state) {
                is ValueState -> {
                }
                is ErrorState -> {
                    // The reload happens only if the current error state is the very instance
                    // carried by the request, compared by identity.
                    if (state === message.action) {
                        store.readLatest()
                    }
                }
                EmptyState -> {
                    store.readLatest()
                }
                is CancelledState -> {
                    // `error` throws `IllegalStateException`, so reading after cancellation fails.
                    error("Can't read in final state.")
                }
                else -> {
                }
            }
        } else if (message is UpdateMessage) {
            store.update(message)
        }
    }
}
