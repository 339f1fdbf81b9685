/*
 * A broadcast receiver that handles any broadcast it gets by posting one reminder notification. It
 * holds a partial wake lock for three seconds and builds the notification on a separate thread.
 * The notification's title and body come from string resources. It goes to the fixed channel in
 * `NOTIFICATION_CHANNEL_ID` and always uses notification id 0.
 */
package com.syleto.recorder.model.broadcast

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.util.KeyboardUtils.Companion.createNotificationChannel2
import kotlin.concurrent.thread
import com.syleto.recorder.model.extension.getNotification
import com.voicerecoder.syleto.R

class Notification19h00Receiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .apply {
                newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "recorder19h00notification:notificationreceiver"
                ).apply {
                    // The timeout makes the wake lock release itself after 3000 ms, since nothing
                    // here releases it explicitly.
                    acquire((3 * 1000).toLong())
                }
            }

        // `onReceive` returns right away while the channel and notification work runs on this new
        // thread.
        thread {
            handleIntent(context, intent)
        }
    }

    private fun handleIntent(context: Context, intent: Intent) {
        val channelId = NOTIFICATION_CHANNEL_ID

        val channelName = context.getString(R.string.notify_title_seven_p_m)
        context.createNotificationChannel2(channelId, "DESCRIPTION")
        val notification = context.getNotification(
            channelId,
            channelName, context.getString(R.string.capture_memorable_moments_effortlessly)
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is fixed, so each post replaces the earlier notification instead of adding another.
        notificationManager.notify(0, notification)
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_19h_00"
    }
}
