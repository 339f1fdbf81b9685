/*
 * Wraps a Kotlin function as a Play services OnSuccessListener, passing each success result
 * straight to it.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.OnSuccessListener

class FunctionOnSuccessListener(private val function: (result: Any?) -> Unit
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        function(result)
    }
}
