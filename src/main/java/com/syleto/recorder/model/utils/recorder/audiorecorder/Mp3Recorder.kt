package com.syleto.recorder.model.utils.recorder.audiorecorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.naman14.androidlame.AndroidLame
import com.naman14.androidlame.LameBuilder
import com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveConfig
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Records mono 16-bit PCM from the microphone and encodes it to MP3 with LAME on a worker thread
 * (Mp3EncodeTask); HI_FI (a stereo channel mask) gives a two-channel MP3 of that mono input.
 */
class Mp3Recorder(private val context: Context, private val config: WaveConfig) : AudioRecorderControl {
    val minBufferSize: Int = AudioRecord.getMinBufferSize(
        config.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    ).coerceAtLeast(config.sampleRate / 10)
    lateinit var audioRecord: AudioRecord
    val isStopped = AtomicBoolean(true)
    val isPaused = AtomicBoolean(false)
    val mp3buffer = ByteArray((7200 + minBufferSize * 2 * 1.25).toInt())
    var outputStream: FileOutputStream? = null
    private var outputPath: String? = null
    private var androidLame: AndroidLame? = null
    private var encodeThread: Thread? = null

    @Volatile
    private var maxAmplitude = 0

    override fun setOutputFile(path: String) {
        outputPath = path
    }

    override fun setOutputFile(descriptor: FileDescriptor) {
        outputStream = FileOutputStream(descriptor)
    }

    override fun prepareRecording() {
    }

    @SuppressLint("MissingPermission")
    override fun startRecording(file: String) {
        outputPath = file
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, config.sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2
        )
        outputStream = FileOutputStream(File(file))
        val lame = LameBuilder()
            .setInSampleRate(config.sampleRate)
            .setOutSampleRate(config.sampleRate)
            .setOutChannels(if (config.audioChannel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1)
            .setOutBitrate(config.bitRate / 1000)
            .build()
        androidLame = lame
        isPaused.set(false)
        isStopped.set(false)
        val task = Mp3EncodeTask(this, ShortArray(minBufferSize), lame)
        encodeThread = Thread { task() }.apply { start() }
    }

    override fun pauseRecording() {
        isPaused.set(true)
    }

    override fun resumeRecording() {
        isPaused.set(false)
    }

    override fun stopRecording(delete: Boolean) {
        if (isStopped.getAndSet(true)) return
        encodeThread?.join()
        encodeThread = null
        runCatching { audioRecord.stop() }
        audioRecord.release()
        androidLame?.let { lame ->
            val flushed = lame.flush(mp3buffer)
            if (flushed > 0) outputStream?.write(mp3buffer, 0, flushed)
            lame.close()
        }
        androidLame = null
        outputStream?.close()
        outputStream = null
        if (delete) outputPath?.let { File(it).delete() }
    }

    /** The peak since the previous call, as MediaRecorder.getMaxAmplitude gives it. */
    override fun getMaxAmplitude(): Int {
        val value = maxAmplitude
        maxAmplitude = 0
        return value
    }

    fun updateAmplitude(rawData: ShortArray) {
        var peak = maxAmplitude
        for (sample in rawData) peak = maxOf(peak, abs(sample.toInt()))
        maxAmplitude = peak
    }

    override fun releaseRecording() {
        stopRecording(false)
    }
}
