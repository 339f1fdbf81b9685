/*
 * A shared () -> Unit function object whose invoke does nothing.
 */
package com.syleto.recorder.model.utils

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
