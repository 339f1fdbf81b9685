/*
 * Handles queued intents one at a time until the channel closes.
 */
package com.syleto.recorder.model.service

import android.content.Intent
import android.os.Message
import kotlinx.coroutines.channels.ReceiveChannel

class ServiceIntentLoopLambda(private val service: NamedService) {

    suspend operator fun invoke(channel: ReceiveChannel<Message>) {
        for (message in channel) {
            // The cast throws if a message carries anything other than an Intent.
            val intent = message.obj as Intent
            service.onHandleIntent(intent)
            // Stops the service by the start id carried in arg1, after that intent has been
            // handled.
            service.stopSelf(message.arg1)
        }
    }
}
