/*
 * Packs a numeric kind, a timestamp and two untyped payloads so that one Runnable can carry
 * several deferred calls, and run chooses the work by kind. Kinds 0 to 2 pass the payloads and the
 * timestamp to static helpers. Any other kind updates the shared session in SessionHolder: it
 * starts, rolls over or extends the session, then saves it.
 */
package com.applovin.exoplayer2.m

import android.content.Context
import com.applovin.impl.adview.s_2
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import session.SessionData
import session.SessionHolder
import session.SessionStore

class TaskRunnable : Runnable {
    val kind: Int
    val timestamp: Long
    val first: Any?
    val second: Any?

    constructor(kind: Int, timestamp: Long, first: Any?, second: Any?) {
        this.kind = kind
        this.timestamp = timestamp
        this.first = first
        this.second = second
    }

    /**
     * Builds the session form of the task. Kind 3 falls into run's else branch, so first must be
     * the activity name String and second a Context, to match the casts there.
     */
    constructor(context: Context, activityName: String, timestamp: Long) {
        this.kind = 3
        this.timestamp = timestamp
        this.first = activityName
        this.second = context
    }

    override fun run() {
        when (kind) {
            0 -> n_2.a_2.h(first as n_2.a_2, second, timestamp)
            1 -> s_2.c(first as s_2, second as Context, timestamp)
            2 -> com.applovin.impl.sdk.e.d_2.a(first as com.applovin.impl.sdk.e.d_2, second as Thread, timestamp)
            else -> {
                val time = timestamp
                val activityName = first as String
                val appContext = second as Context
                val session = SessionHolder.currentSession
                val lastTime: Long? = session?.lastEventTime

                // With no session, a new one starts at this time. If a session exists but its
                // lastEventTime is null, the only change is the timestamp update below.
                if (SessionHolder.currentSession == null) {
                    SessionHolder.currentSession = SessionData(time, null)
                    SessionStore.logSessionStart(activityName, SessionHolder.appId, appContext)
                } else if (lastTime != null) {
                    val elapsed = time - lastTime
                    val settings = FetchedAppSettingsManager.b(FacebookSdk.b())
                    val timeout = settings?.b ?: 60 // seconds
                    // The timeout is in seconds, so the default 60 becomes 60000 ms. For example,
                    // lastTime 10000 and time 75000 give 65000, which ends the session and starts
                    // a new one. A 5000 ms gap only adds an interruption.
                    if (elapsed > timeout * 1000) { // session timeout
                        SessionStore.logSessionEnd(activityName, SessionHolder.currentSession, SessionHolder.appId)
                        SessionStore.logSessionStart(activityName, SessionHolder.appId, appContext)
                        SessionHolder.currentSession = SessionData(time, null)
                    } else if (elapsed > 1000) { // 1 sec
                        SessionHolder.currentSession?.let { it.interruptionCount += 1 }
                    }
                }
                SessionHolder.currentSession?.let { it.lastEventTime = time }
                SessionHolder.currentSession?.save()
            }
        }
    }
}
