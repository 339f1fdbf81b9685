/*
 * Drains a channel on behalf of a `MessageActor`, passing each received item to the holder's
 * action until the holder's shared counter drops to zero. The counter must already be positive
 * when this starts. Each pass first checks the holder scope's `Job`, so a cancelled scope ends the
 * loop with its cancellation exception instead of waiting on `receive`.
 */
package app.callbacks

import actors.MessageActor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelCollectorCoroutine(val holder: MessageActor) : suspend (CoroutineScope) -> Unit {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        check((holder.counter as AtomicInteger).get() > 0) { "Check failed." }
        // Keep consuming until every pending message has been handled.
        while (true) {
            val job = (holder.scope as CoroutineScope).coroutineContext[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
            val action = holder.action as suspend (Any?) -> Unit
            val channel = holder.channel as ReceiveChannel<*>
            action(channel.receive())
            // The loop exits only when this decrement reaches zero. If another caller raised the
            // counter in the meantime, this coroutine goes on and handles those messages too.
            if ((holder.counter as AtomicInteger).decrementAndGet() == 0) {
                break
            }
        }
    }
}
