/*
 * Packs a service start request into a pooled Message and sends it to the service's handlerActor.
 * startId goes in arg1 and the intent in obj.
 */
package com.syleto.recorder.model.service

import android.content.Intent

internal class ServiceStartCoroutine(private val startId: Int, private val intent: Intent?,private val service: NamedService) {

        suspend fun run() {


                        val message = android.os.Message.obtain()
                        message.arg1 = startId
                        message.obj = intent
                        // When the intent is null, nothing is sent.
                        if(intent == null)
                                return
                        service.handlerActor.send(message)

                }

}
