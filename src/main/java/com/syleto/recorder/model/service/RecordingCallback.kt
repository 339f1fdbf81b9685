/*
 * Turns recorder events into service actions, notifications and broadcasts.
 */
package com.syleto.recorder.model.service

import android.content.Intent
import app.recorder.RecorderListener
import amplitude.AmplitudePool

class RecordingCallback(
    private val service: RecordingService
) : RecorderListener {

    override fun onFailed(e: Exception) {
        // The shared isPaused flag is set only by onPause, and every other event here clears it.
        RecordingService.isPaused = false
        service.stopRecording()
    }

    override fun onPause(duration: Long) {
        RecordingService.isPaused = true
        service.pushNotificationHeadUp(duration)
    }

    override fun onRecording(duration: Long, amplitude: Int) {
        // Keeps whole seconds, so 65432 ms is stored as 65, while the broadcast carries the raw
        // milliseconds.
        service.recorder.duration = duration / 1000
        service.sendBroadcast(Intent("com.syleto.recorder.ACTION_RECORD").apply {
            putExtra("DURATION_RECORD", duration)
            putExtra("AMPLITUDE_RECORD", amplitude)
        })
    }

    override fun onResume() {
        RecordingService.isPaused = false
    }

    override fun onStarted() {
        RecordingService.isPaused = false
    }

    override fun onStop(amplitudePool: AmplitudePool, duration: Long, limit: Boolean, errorMessage: String?) {
        RecordingService.isPaused = false
        // When the recording limit is reached, the app is opened with REACH_LIMIT set, and
        // listeners are then told through a broadcast.
        if (limit) {
            val intent = service.packageManager.getLaunchIntentForPackage(service.packageName)
            intent?.putExtra("REACH_LIMIT", true)
            service.startActivity(intent)
            service.sendBroadcast(Intent("com.syleto.recorder.REACH_LIMIT_ACTION"))
        }
    }

    override fun updateNotification(duration: Long) {
        service.recorder.duration = duration / 1000
        service.pushNotificationHeadUp(duration)
    }
}
