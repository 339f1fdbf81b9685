/*
 * Turns recording data into display values: a yyyy-MM-dd string into a today/yesterday label,
 * H:MM:SS text into seconds, a color string into an ARGB int, and a file name into a recorder
 * path. Three functions read amplitudes, one from a short live capture and two from file contents.
 * No state is shared, and each function opens its own player, extractor or stream. IO failures are
 * caught and returned as -1 or a list rather than thrown.
 */
package com.syleto.recorder.model.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.media.MediaRecorder
import biometric.BillingManager
import com.voicerecoder.syleto.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

@SuppressLint("SimpleDateFormat")
fun String.formatYYYYmMdD(context: Context): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val today = Calendar.getInstance()
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
    // Input that does not match yyyy-MM-dd makes parse throw ParseException, which is not caught
    // here.
    val inputDate = inputFormat.parse(this)
    val inputCalendar = Calendar.getInstance().apply { time = inputDate }

    return when {
        isSameDay(inputCalendar, today) -> context.getString(R.string.today)
        isSameDay(inputCalendar, yesterday) -> context.getString(R.string.yesterday)
        else -> {
            val outputFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            outputFormat.format(inputDate)
        }
    }
}

/**
 * YEAR must match as well, because DAY_OF_YEAR alone would treat the same calendar day in
 * different years as equal.
 */
private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}

/**
 * Prepares a MediaPlayer on the file only to read its audioSessionId. It passes that number as the
 * sample rate of a one-buffer AudioRecord capture from the default source and returns the largest
 * absolute sample captured; the caller must hold RECORD_AUDIO.
 */
@SuppressLint("MissingPermission")
fun getAmplitude(audioFilePath: String): Int {
    try {
        val file = File(audioFilePath)
        val inputStreamAudio = FileInputStream(file.path)
        val duration: Int
        val mp = MediaPlayer()
        duration = try {
            inputStreamAudio.use { mp.setDataSource(it.fd) }
            mp.prepare()
            mp.audioSessionId
        } finally {
            mp.release()
        }
        val channelConfig: Int =
            android.media.AudioFormat.CHANNEL_IN_MONO
        val audioFormat: Int = android.media.AudioFormat.ENCODING_PCM_16BIT

        // Minimum buffer size for the capture configuration
        val minBufferSize = AudioRecord.getMinBufferSize(duration, channelConfig, audioFormat)

        // Create buffer for reading audio data
        val audioBuffer = ShortArray(minBufferSize)

        // Read audio data into the buffer
        val recorder = AudioRecord.Builder()
            .setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(duration)
                    .setChannelMask(channelConfig)
                    .build()
            )
            .setBufferSizeInBytes(minBufferSize)
            .build()
        recorder.startRecording()
        // read returns a negative error code on failure, so the loop below then runs zero times
        // and 0 is returned.
        val numSamplesRead = recorder.read(audioBuffer, 0, minBufferSize)
        recorder.stop()
        recorder.release()


        // Extract the highest amplitude value
        var highestAmplitude = 0
        for (i in 0 until numSamplesRead) {
            val sample = audioBuffer[i].toInt()
            val amplitude = abs(sample)
            if (amplitude > highestAmplitude) {
                highestAmplitude = amplitude
            }
        }
        mp.release()


        return highestAmplitude
    } catch (e: IOException) {
        e.printStackTrace()
        // -1 marks an IO failure, as distinct from a silent capture's 0.
        return -1
    }
}

/**
 * Walks track 0 with MediaExtractor, which hands out the track's stored sample bytes without
 * decoding them. It appends the absolute value of each 16-bit value from every chunk.
 */
fun String.getAmplitudes(): ArrayList<Int> {
    val amplitudes = ArrayList<Int>()
    val extractor = MediaExtractor()
    try {
        val file = File(this)
        FileInputStream(file.path).use { extractor.setDataSource(it.fd) }

        val format = extractor.getTrackFormat(0)
        extractor.selectTrack(0)
        val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

        val channelConfig =
            if (channels == 1) android.media.AudioFormat.CHANNEL_IN_MONO else android.media.AudioFormat.CHANNEL_IN_STEREO
        val audioFormat: Int = android.media.AudioFormat.ENCODING_PCM_16BIT

        val capacity = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val buffer = ByteBuffer.allocateDirect(capacity)
        // Each short takes two bytes, so a 3,528-byte buffer holds 1,764 values.
        val shortBuffer = ShortArray(capacity / 2)

        while (extractor.readSampleData(buffer, 0) >= 0) {
            buffer.rewind()
            // ByteBuffer defaults to big-endian order, so each value is read high byte first.
            buffer.asShortBuffer()[shortBuffer]
            shortBuffer.forEach { amplitudes.add(abs(it.toInt())) }
            extractor.advance()
        }

        extractor.release()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        extractor.release()
    }
    // After an IOException, the list holds whatever was appended before the failure.
    return amplitudes
}

/**
 * Treats the raw file bytes as little-endian 16-bit values: the low byte is masked to 0..255 and
 * the high byte stays signed. For example, bytes 0x10 and 0xFF give 0x10 or -256 = -240, which is
 * stored as 240.
 */
fun String.getAmplitudesByBytes(): ArrayList<Int> {
    val amplitudes = ArrayList<Int>()
    try {
        val fis = FileInputStream(this)
        val buffer = ByteArray(4096)

        var bytesRead: Int
        while (fis.read(buffer).also { bytesRead = it } != -1) {
            for (i in 0 until bytesRead step 2) {
                // Combine the two bytes to form the 16-bit PCM audio sample
                val amplitude = (buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8)
                amplitudes.add(abs(amplitude))
            }
        }
        fis.close()
    } catch (e: IOException) {
        e.printStackTrace()
        // An IOException discards any partial results and yields a fresh empty list.
        return ArrayList()
    }
    return amplitudes
}

/**
 * A null or empty string falls back to R.color.primary. A string that Color.parseColor rejects
 * lands in the catch and yields 0, which is fully transparent.
 */
fun getColor(color: String?): Int {
    return try {
        if (color.isNullOrEmpty()) {
            BillingManager.getContext().getColor(R.color.primary)
        } else {
            Color.parseColor(color)
        }
    } catch (e: Exception) {
        0
    }
}

/** The same as getColor(this), for callers holding the color string. */
@JvmName("getColorOfString")
fun String?.getColor(): Int = getColor(this)

/**
 * Plain concatenation; no separator is added between the directory and the receiver.
 */
fun String.getFilePathRecorder(context: Context): String {
    return context.getRecorderDir() + this
}

/**
 * For example, "01:02:03" gives (1*60+2)*60+3 = 3723. A non-numeric part throws
 * NumberFormatException from toInt.
 */
fun String.toDuration(): Int {
    val parts = this.split(":")
    if (parts.size != 3) {
        throw IllegalArgumentException("Invalid duration format: $this")
    }

    val hours = parts[0].toInt()
    val minutes = parts[1].toInt()
    val seconds = parts[2].toInt()

    return (hours * 60 + minutes) * 60 + seconds
}
