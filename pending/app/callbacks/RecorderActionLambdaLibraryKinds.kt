package app.callbacks

import actors.MessageActor
import com.syleto.recorder.model.model.RecorderAction
import failures.FailureHelper
import handlers.ExceptionHandlers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import premium.PremiumAction
import queues.ElementQueue
import queues.QueueSymbols
import support.SharedHelpers

/**
 * The kinds of RecorderActionLambda that finish kotlinx.coroutines actor and channel internals
 * this build does not contain. Nothing in the app creates a RecorderActionLambda of these kinds;
 * they are kept apart so that the app's kinds compile.
 */
class RecorderActionLambdaLibraryKinds(val kind: Int, val owner: Any?, val subject: Any?, val extra: Any?) {
    fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 and every kind above 6 expect a Throwable argument.
                invoke(p1 as Throwable)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable) {
        when (kind) {
            0 -> {
                (owner as Function1<Throwable, Unit>).invoke(e)
                // Closing with e first means no new element can arrive while the rest are drained.
                val actor = subject as MessageActor
                (actor.channel as Channel<Any?>).close(e)
                // Hand every element still queued to the callback together with the failure.
                while (true) {
                    // The drain stops when tryReceive yields no value. A null element also ends
                    // it, because getOrNull cannot tell the two apart.
                    val value = (actor.channel as Channel<Any?>).tryReceive().getOrNull() ?: break
                    (extra as Function2<Any?, Throwable, Unit>).invoke(value, e)
                }
            }
            6 -> {
                // Kind 6 does nothing when owner is the queue sentinel.
                if (owner !== QueueSymbols.SENTINEL) {
                    val handler = (subject as ElementQueue).handler
                    FailureHelper.raise(extra)
                }
            }
            else -> {
                val block = owner as Function1<Any?, Unit>
                val context = extra as CoroutineContext
                // Other kinds run owner on subject. Anything it throws goes to the context's
                // exception handler instead of the caller.
                val failure = SharedHelpers.callCatchingException(block, subject, null)
                if (failure != null) {
                    ExceptionHandlers.handle(context, failure)
                }
            }
        }
    }

}
