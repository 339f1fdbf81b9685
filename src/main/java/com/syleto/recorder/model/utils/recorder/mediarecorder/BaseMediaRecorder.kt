/*
 * Runs one audio recording session at a time on a platform MediaRecorder that startRecorder builds
 * anew, configures from the preferences and starts. It then moves the session through pause,
 * resume and stop, reporting each step to the RecorderListener. The flags isRecording and
 * isPaused, the times updateTime and stopTime, and amplitudePool are shared by every lifecycle
 * method. The two runnables are posted on the main-looper handler when a session starts or
 * resumes, and removed when it pauses or stops. Subclasses supply the audio source and may replace
 * the context, listener, preferences and duration limit.
 */
package com.syleto.recorder.model.utils.recorder.mediarecorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import amplitude.AmplitudePool
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.R
import app.recorder.Recorder2
import app.recorder.RecorderHelper
import app.recorder.RecorderListener
import quality.SoundQuality
import extensions.toSampleRate
import java.io.File

@SuppressLint("WrongConstant")
abstract class BaseMediaRecorder(
    private val context: Context,
    private val listener: RecorderListener,
    private val appSharePrefs: PreferencesStore
) : MediaRecorder(), MediaRecorder.OnInfoListener, Recorder2 {

    /**
     * Stays true while paused; only stop or a failure clears it.
     */
    var isRecording: Boolean = false

    var isPaused: Boolean = false

    /**
     * A null argument to startRecorder keeps the path from the previous session.
     */
    var outputPath: String? = null

    @JvmField
    var mediaRecorder: MediaRecorder? = null

    @JvmField
    var updateTime: Long = 0

    /**
     * Time of the last pause; it ends the duration if stop comes while paused.
     */
    private var stopTime: Long = 0

    private val maxDuration = 28800000 // 8 hours

    /**
     * Keeps the HI_FI volume toast to one showing per instance.
     */
    private var isShowAdjustVolumeToast = true

    @JvmField
    val amplitudePool = AmplitudePool()

    @JvmField
    val timerHandler = Handler(Looper.getMainLooper())

    /**
     * Samples every 50 ms into the pool and reports each amplitude through onRecording.
     */
    private val timerRunnable = AmplitudePollRunnable(this)

    /**
     * Refreshes the notification about once a second; elapsed time excludes pauses, because
     * resumeRecorder moves updateTime forward by each paused span.
     */
    private val clickRunnable = UpdateTimerRunnable(this)

    @SuppressLint("MissingPermission")
    override fun startRecorder(outputPath: String?) {
        try {
            outputPath?.let {
                this.outputPath = it
            }
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(getContext())
            } else {
                MediaRecorder()
            }
            // The listener is set before configuration so the max-duration event set there reaches
            // onInfo.
            mediaRecorder?.setOnInfoListener(this)
            // MediaRecorder needs source, format, encoder and file set before prepare, and prepare
            // before start.
            configRecorder()
            mediaRecorder?.let {
                it.prepare()
                it.start()

                // Set only after start succeeds, so setup time is not counted.
                updateTime = System.currentTimeMillis()
                amplitudePool.clear()
                isRecording = true
                isPaused = false
                getListener().onStarted()
                // Polling begins only once the recorder is running; a failed start never posts the
                // runnables.
                timerHandler.post(timerRunnable)
                timerHandler.post(clickRunnable)
            }
        } catch (e: Exception) {
            // A partly built recorder is released and state reset, and onFailed is reported
            // instead of onStarted.
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
            isPaused = false
            amplitudePool.clear()
            getListener().onFailed(e)
        }
    }

    @SuppressLint("MissingPermission")
    override fun prepareRecorder() {
        RecorderHelper.prepareRecorder(this)
    }

    override fun stopRecorder(isSave: Boolean) {
        try {
            // Without a running session stop does nothing, so a repeated call is harmless.
            if (isRecording) {
                mediaRecorder?.let { mRecorder ->
                    mRecorder.stop()
                    mRecorder.release()

                    getListener().onStop(
                        amplitude = amplitudePool,
                        duration = (if (isPaused) stopTime else System.currentTimeMillis()) - updateTime,
                        isSave = isSave,
                        outputPath = this.outputPath
                    )
                    timerHandler.removeCallbacks(timerRunnable)
                    timerHandler.removeCallbacks(clickRunnable)

                    isRecording = false
                    isPaused = false
                    mediaRecorder = null
                    // The pool is cleared only after onStop has returned.
                    amplitudePool.clear()
                }
            }
        } catch (e: Exception) {
            // stop can throw, for example when no audio was captured; all state is then reset and
            // onFailed goes out instead of onStop.
            isRecording = false
            isPaused = false
            amplitudePool.clear()
            timerHandler.removeCallbacks(timerRunnable)
            timerHandler.removeCallbacks(clickRunnable)
            mediaRecorder?.release()
            mediaRecorder = null
            e.printStackTrace()
            getListener().onFailed(e)
        }
    }

    override fun pauseRecorder() {
        try {
            if (!isPaused) {
                // Callbacks go first so no samples or timer ticks land during the pause.
                timerHandler.removeCallbacks(timerRunnable)
                timerHandler.removeCallbacks(clickRunnable)

                mediaRecorder?.pause()
                stopTime = System.currentTimeMillis()
                isRecording = true
                isPaused = true
                // Reports the active time up to this pause, with earlier pauses left out.
                getListener().onPause(System.currentTimeMillis() - updateTime)
            }
        } catch (e: Exception) {
            isRecording = false
            isPaused = false
            getListener().onFailed(e)
        }
    }

    override fun resumeRecorder() {
        try {
            if (isPaused) {
                mediaRecorder?.resume()
                isPaused = false
                // Adds the paused span to updateTime so it is not counted as recording.
                updateTime += System.currentTimeMillis() - stopTime

                timerHandler.post(timerRunnable)
                timerHandler.post(clickRunnable)
                getListener().onResume()
                isRecording = true
            }
        } catch (e: Exception) {
            isRecording = false
            isPaused = false
            getListener().onFailed(e)
        }
    }

    override fun releaseRecorder() {
        this.release()
    }

    override fun release() {
        try {
            // Stops without saving and ignores errors so the inherited recorder can still be
            // released.
            stopRecorder(false)
            mediaRecorder?.release()
        } catch (_: Exception) {

        }
        super.release()
    }

    private fun configRecorder() {
        mediaRecorder?.apply {
            // Source from the subclass; it must be set before the output format.
            setAudioSource(getAudioSource())

            // "M4A" gives an MPEG-4 container; any other value gives raw AAC ADTS.
            if (getAppSharePrefs().formatAudio == "M4A") setOutputFormat(
                MediaRecorder.OutputFormat.MPEG_4
            ) else setOutputFormat(
                MediaRecorder.OutputFormat.AAC_ADTS
            )

            // Preference strings are matched to enum names; an unmatched value leaves channels and
            // bit rate at the platform defaults.
            when (getAppSharePrefs().soundQuality) {
                SoundQuality.HI_FI.name -> {
                    // Only HI_FI triggers the volume step, then stereo at 320 kbps.
                    adjustSoundVolume()
                    setAudioChannels(2)
                    setAudioEncodingBitRate(320000)
                }

                SoundQuality.HIGH_QUALITY.name -> {
                    setAudioChannels(1)
                    setAudioEncodingBitRate(192000)
                }

                SoundQuality.MEDIUM_QUALITY.name -> {
                    setAudioChannels(1)
                    setAudioEncodingBitRate(96000)
                }

                SoundQuality.LOW_QUALITY.name -> {
                    setAudioChannels(1)
                    setAudioEncodingBitRate(32000)
                }
            }

            // The stored rate goes through toSampleRate before it reaches the recorder.
            setAudioSamplingRate(getAppSharePrefs().samplingRate.toString().toSampleRate())
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // When the limit is reached the platform calls onInfo.
            setMaxDuration(getMaxDuration())
            setOutputFile(outputPath?.run { File(this) })
        }
    }

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        when (what) {
            // Only the max-duration event is acted on; the session is stopped and saved.
            MEDIA_RECORDER_INFO_MAX_DURATION_REACHED -> {
                stopRecorder(true)
            }
        }
    }

    open fun adjustSoundVolume() {
        if (isShowAdjustVolumeToast) {
            Toast.makeText(
                getContext(),
                getContext().getString(R.string.to_record_clearly_the_volume_will_be_automatically_set_to_its_maximum_level),
                Toast.LENGTH_SHORT
            ).show()
            isShowAdjustVolumeToast = false
        }
    }

    open fun getAppSharePrefs(): PreferencesStore = appSharePrefs

    abstract fun getAudioSource(): Int

    open fun getContext(): Context = context

    open fun getListener(): RecorderListener = listener

    /**
     * Subclasses can override this to change the limit that configRecorder applies.
     */
    open fun getMaxDuration(): Int = maxDuration

    override fun getIsRecording(): Boolean = isRecording
}
