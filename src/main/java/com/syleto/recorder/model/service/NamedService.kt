package com.syleto.recorder.model.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * An IntentService run by coroutines: every start is queued to one actor that hands the intents
 * to the suspending [onHandleIntent] one at a time, in arrival order, then stops the service for
 * that start id. Work an intent launches in this scope may outlive the stop (the scope is not
 * cancelled with the service).
 */
abstract class NamedService(val name: String) : Service(), CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    @OptIn(ObsoleteCoroutinesApi::class)
    val handlerActor: SendChannel<Message> = actor(capacity = Channel.UNLIMITED) {
        ServiceIntentLoopLambda(this@NamedService).invoke(channel)
    }

    abstract suspend fun onHandleIntent(intent: Intent?)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        launch { ServiceStartCoroutine(startId, intent, this@NamedService).run() }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
