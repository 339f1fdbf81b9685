/*
 * A shared action that does nothing, for callers that need a () -> Unit callback.
 */
package com.syleto.recorder.model.utils

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
