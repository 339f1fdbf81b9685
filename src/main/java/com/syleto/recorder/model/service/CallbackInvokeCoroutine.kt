/*
 * Wraps a plain callback so that a coroutine can call it.
 */
package com.syleto.recorder.model.service

class CallbackInvokeCoroutine(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        callback.invoke()
    }
}
