package app.recorder

import amplitude.AmplitudePool

/**
 * What a Recorder2 reports. Durations are in milliseconds; onStop's isSave is true only when the
 * recorder stopped itself at its time limit.
 */
interface RecorderListener {
    fun onStarted()

    fun onPause(duration: Long)

    fun onResume()

    fun onRecording(duration: Long, amplitude: Int)

    fun updateNotification(duration: Long)

    fun onStop(amplitude: AmplitudePool, duration: Long, isSave: Boolean, outputPath: String?)

    fun onFailed(e: Exception)
}
