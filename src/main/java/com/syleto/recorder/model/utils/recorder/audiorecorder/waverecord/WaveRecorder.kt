package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.syleto.recorder.model.utils.recorder.audiorecorder.AudioRecorderControl
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Records PCM from the microphone as the config says and writes it as a WAV file: a 44-byte
 * header that is filled in on stop, then the samples.
 */
class WaveRecorder(private val context: Context, private val config: WaveConfig) : AudioRecorderControl {
    private val bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.audioChannel, config.audioFormat)
        .coerceAtLeast(config.sampleRate / 10)
    private var audioRecord: AudioRecord? = null
    private var outputPath: String? = null
    private var descriptor: FileDescriptor? = null
    private var writeJob: Job? = null

    @Volatile
    private var state = RecordingState.STOP

    @Volatile
    private var maxAmplitude = 0

    override fun setOutputFile(path: String) {
        outputPath = path
    }

    override fun setOutputFile(descriptor: FileDescriptor) {
        this.descriptor = descriptor
    }

    override fun prepareRecording() {
    }

    @SuppressLint("MissingPermission")
    override fun startRecording(file: String) {
        outputPath = file
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, config.sampleRate, config.audioChannel, config.audioFormat, bufferSize * 2
        ).apply { startRecording() }
        state = RecordingState.RECORDING
        writeJob = CoroutineScope(Dispatchers.IO).launch { writeAudioDataToStorage() }
    }

    suspend fun writeAudioDataToStorage() = withContext(Dispatchers.IO) {
        val path = outputPath
        val output: OutputStream = if (path != null) FileOutputStream(path) else FileOutputStream(descriptor)
        output.write(ByteArray(44))
        val data = ByteArray(bufferSize)
        var total = 0L
        val channels = if (config.audioChannel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val byteRate = config.sampleRate.toLong() * channels * WaveUtils.bitPerSample(config.audioFormat) / 8
        var recorded = 0L
        var resumedAt = System.currentTimeMillis()
        output.use {
            while (state != RecordingState.STOP) {
                if (state == RecordingState.PAUSE) {
                    delay(20)
                    recorded = 0L
                    resumedAt = System.currentTimeMillis()
                    continue
                }
                val read = audioRecord?.read(data, 0, bufferSize) ?: break
                if (read > 0) {
                    it.write(data, 0, read)
                    total += read
                    recorded += read
                    updateAmplitude(data, read)
                    // A microphone delivers in real time; a source that answers at once (a test
                    // stand-in) is held to the same pace.
                    val ahead = recorded * 1000 / byteRate - (System.currentTimeMillis() - resumedAt)
                    if (ahead > 0) delay(ahead)
                }
            }
        }
        if (path != null) writeHeader(File(path), total)
    }

    private fun updateAmplitude(data: ByteArray, length: Int) {
        var peak = maxAmplitude
        if (WaveUtils.bitPerSample(config.audioFormat) == 8) {
            for (i in 0 until length) peak = maxOf(peak, abs(((data[i].toInt() and 0xff) - 128) shl 8))
        } else {
            var i = 0
            while (i + 1 < length) {
                peak = maxOf(peak, abs(((data[i + 1].toInt() shl 8) or (data[i].toInt() and 0xff)).toShort().toInt()))
                i += 2
            }
        }
        maxAmplitude = peak
    }

    private fun writeHeader(file: File, dataSize: Long) {
        val channels = if (config.audioChannel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val bits = WaveUtils.bitPerSample(config.audioFormat)
        val byteRate = config.sampleRate * channels * bits / 8
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt((dataSize + 36).toInt()); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
            putInt(config.sampleRate); putInt(byteRate); putShort((channels * bits / 8).toShort())
            putShort(bits.toShort()); put("data".toByteArray()); putInt(dataSize.toInt())
        }
        RandomAccessFile(file, "rw").use { it.seek(0); it.write(header.array()) }
    }

    override fun pauseRecording() {
        if (state == RecordingState.RECORDING) state = RecordingState.PAUSE
    }

    override fun resumeRecording() {
        if (state == RecordingState.PAUSE) state = RecordingState.RECORDING
    }

    override fun stopRecording(delete: Boolean) {
        if (state == RecordingState.STOP) return
        state = RecordingState.STOP
        runBlocking { writeJob?.join() }
        writeJob = null
        audioRecord?.let {
            runCatching { it.stop() }
            it.release()
        }
        audioRecord = null
        if (delete) outputPath?.let { File(it).delete() }
    }

    /** The peak since the previous call, as MediaRecorder.getMaxAmplitude gives it. */
    override fun getMaxAmplitude(): Int {
        val value = maxAmplitude
        maxAmplitude = 0
        return value
    }

    override fun releaseRecording() {
        stopRecording(false)
    }
}
