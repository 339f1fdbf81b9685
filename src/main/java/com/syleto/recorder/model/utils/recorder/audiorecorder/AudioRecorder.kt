/*
 * Implements Recorder2 by passing capture to an AudioRecorderControl that is built from saved
 * preferences. It also tracks recorded time and drives two tasks on a main-thread Handler.
 * startRecorder stamps updateTime and posts both tasks. pauseRecorder notes stopTime and removes
 * the tasks, and resumeRecorder shifts updateTime by the paused span and posts them again.
 * stopRecorder hands the elapsed time and amplitude pool to the listener.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder

import android.content.Context
import android.media.AudioFormat
import android.os.Handler
import android.os.Looper
import app.recorder.Recorder2
import app.recorder.RecorderFactory
import app.recorder.RecorderListener
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveConfig
import extensions.toSampleRate
import java.io.FileDescriptor
import java.io.IOException
import quality.SoundQuality
import amplitude.AmplitudePool

class AudioRecorder(
    val context: Context,
    val appSharePrefs: PreferencesStore,
    val listener: RecorderListener
) : Recorder2 {
    private var fileDescriptor: FileDescriptor? = null
    private var outputPath: String? = null
    var isPaused = false
    var isRecording = false
    /**
     * Start timestamp in milliseconds, moved forward after each pause so that now minus updateTime
     * gives recorded time without pauses.
     */
    @JvmField
    var updateTime = 0.toLong()
    private var stopTime = 0.toLong()
    val maxDuration = 28800000

    /**
     * Built on first use, so the preferences are read once then; later preference changes do not
     * reach an instance that already exists.
     */
    private val audioRecorder: AudioRecorderControl by lazy {
        RecorderFactory.createAudioRecord(
            context, WaveConfig(
                sampleRate = appSharePrefs.samplingRate.toString().toSampleRate(),
                audioChannel = setAudioChannel(),
                audioFormat = setAudioFormat(),
                bitRate = setBitRate()
            ), appSharePrefs
        )
    }

    @JvmField
    val amplitudePool = AmplitudePool()

    @JvmField
    val timerHandler = Handler(Looper.getMainLooper())
    private val timerRunnable = AmplitudeTimerTask(this)
    private val clickRunnable = NotificationTimerTask(this)

    override fun setOutputFile(path: String) {
        this.outputPath = path
    }

    override fun setOutputFile(fileDescriptor: FileDescriptor) {
        this.fileDescriptor = fileDescriptor
    }

    override fun getIsRecording(): Boolean {
        return isRecording
    }

    override fun getMaxAmplitude(): Int {
        return audioRecorder.getMaxAmplitude()
    }

    private fun setAudioChannel(): Int {
        // Only HI_FI records stereo; every other or unknown quality string falls back to mono.
        return if (appSharePrefs.soundQuality == SoundQuality.HI_FI.name) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
    }

    private fun setAudioFormat(): Int {
        // HI_FI and HIGH_QUALITY get 16-bit PCM; all other values get 8-bit.
        return if (appSharePrefs.soundQuality == SoundQuality.HI_FI.name || appSharePrefs.soundQuality == SoundQuality.HIGH_QUALITY.name) {
            AudioFormat.ENCODING_PCM_16BIT
        } else {
            AudioFormat.ENCODING_PCM_8BIT
        }
    }

    private fun setBitRate(): Int {
        // Any unmatched quality name, including unknown ones, falls to the 32000 default.
        return when (appSharePrefs.soundQuality) {
            SoundQuality.HI_FI.name -> 320000
            SoundQuality.HIGH_QUALITY.name -> 192000
            SoundQuality.MEDIUM_QUALITY.name -> 96000
            else -> 32000
        }
    }

    override fun pauseRecorder() {
        if (!isPaused) {
            audioRecorder.pauseRecording()
            isPaused = true
            stopTime = System.currentTimeMillis()
            timerHandler.removeCallbacks(timerRunnable)
            timerHandler.removeCallbacks(clickRunnable)
            // Started at 1000 and paused at 5000, the listener gets 4000.
            listener.onPause(System.currentTimeMillis() - updateTime)
            // isRecording stays true while paused, so stopRecorder still acts on a paused
            // recording.
            isRecording = true
        }
    }

    override fun prepareRecorder() {
    }

    @Throws(IOException::class)
    override fun releaseRecorder() {
        audioRecorder.releaseRecording()
    }

    override fun resumeRecorder() {
        if (isPaused) {
            audioRecorder.resumeRecording()
            isPaused = false
            // Shift the start time forward by the time spent paused
            updateTime += (System.currentTimeMillis() - stopTime)
            // Started at 1000, paused at 5000 and resumed at 8000, updateTime becomes 4000; at
            // 10000 the elapsed time is 6000, which is 4000 before the pause plus 2000 after.
            timerHandler.post(timerRunnable)
            timerHandler.post(clickRunnable)
            listener.onResume()
            isRecording = true
        }
    }

    override fun startRecorder(path: String) {
        try {
            // startRecording runs first, so if it throws, no timestamp, pool clearing or timer
            // post happens and the listener only gets onFailed.
            audioRecorder.startRecording(path)
            updateTime = System.currentTimeMillis()
            amplitudePool.clear()
            listener.onStarted()
            timerHandler.post(timerRunnable)
            timerHandler.post(clickRunnable)
            isRecording = true
            isPaused = false
        } catch (ex: Exception) {
            listener.onFailed(ex)
            isRecording = false
            isPaused = false
        }
    }

    override fun stopRecorder(save: Boolean) {
        if (isRecording) {
            audioRecorder.stopRecording(false)
            // When stopped while paused, the pause moment ends the count, so time spent paused is
            // not added.
            val endTime = if (isPaused) stopTime else System.currentTimeMillis()
            isPaused = false
            // outputPath is null if only the FileDescriptor overload was called.
            listener.onStop(amplitudePool, endTime - updateTime, save, outputPath)
            timerHandler.removeCallbacks(timerRunnable)
            timerHandler.removeCallbacks(clickRunnable)
            isRecording = false
            amplitudePool.clear()
        }
    }
}
