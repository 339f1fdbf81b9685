/*
 * A singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package com.syleto.recorder.model.utils

object NoOpAction2 : () -> Unit {
    override fun invoke() {

    }
}
