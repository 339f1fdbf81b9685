/*
 * Wraps either a DiscountFlow or a suspend collector block as a Flow of Any, and picks the path on
 * each collect from the kind set by whichever constructor ran. The unchecked casts of block are
 * sound only because each constructor stores the matching type alongside its kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import w1.DiscountFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Kind 0 collects a [DiscountFlow] through a [FlowCollectorAdapter]; kind 1 runs a
 * collector block against a [SafeCollector] bound to the caller's context.
 */
class ScopedFlowRunner : Flow<Any> {
  val kind: Int
  val block: Any

  constructor(flow: DiscountFlow) {
    kind = 0
    block = flow
  }

  constructor(block: suspend (FlowCollector<Any>) -> Unit) {
    kind = 1
    this.block = block
  }

  override suspend fun collect(collector: FlowCollector<Any>) {
    when (kind) {
      0 -> (block as Flow<Any>).collect(FlowCollectorAdapter(collector, 0))
      else -> {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          (block as suspend (FlowCollector<Any>) -> Unit)(safeCollector)
        } finally {
          // Runs even when the block throws, so the SafeCollector is released on every exit path.
          safeCollector.releaseIntercepted()
        }
      }
    }
  }
}
