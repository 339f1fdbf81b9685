/*
 * Adapts a Kotlin function to a Play services success listener and passes each result to it.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener<T>(private val function: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(obj: T) {
        function.invoke(obj)
    }
}
