/*
 * Passes each boolean result straight through to the wrapped completion function.
 */
package com.syleto.recorder.model.model

class BooleanCallbackWrapper(private val completion: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        completion(isSuccess)
    }
}
