/*
 * A message that carries an update function, a deferred that is completed with the outcome, a
 * `State` and the caller's coroutine context.
 */
package app.callbacks

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(
    val action: (Any?, Any?) -> Any?,
    val completion: CompletableDeferred<Any?>,
    val ack: State,
    val callerContext: CoroutineContext
) : Message()
