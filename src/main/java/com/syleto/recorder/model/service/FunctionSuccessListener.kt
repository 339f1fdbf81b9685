package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes the untyped, possibly null task result straight to the lambda.
 */
class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(obj: Any?) {
        function.invoke(obj)
    }
}
