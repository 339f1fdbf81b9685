/*
 * Runs an MP3 capture loop as a plain function object. It starts the recorder's AudioRecord, reads
 * PCM blocks into rawData, encodes them with LAME into the recorder's mp3buffer and writes the
 * bytes to outputStream. The recorder's isPaused and isStopped flags are read with get() on each
 * pass and steer the loop.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder

import com.naman14.androidlame.AndroidLame
import java.io.IOException

class Mp3EncodeTask(
    private val recorder: Mp3Recorder,
    private val rawData: ShortArray,
    private val androidLame: AndroidLame
) : () -> Unit {

    override fun invoke() {
        encodeLoop()
    }

    private fun encodeLoop() {
        try {
            // If the AudioRecord cannot start, the task returns without reading, encoding or
            // writing.
            recorder.audioRecord.startRecording()
        } catch (e: Exception) {
            return
        }
        // Keeps polling until stopped; nothing is read while paused
        while (!recorder.isStopped.get()) {
            if (recorder.isPaused.get()) {
                continue
            }
            val read =
                recorder.audioRecord.read(rawData, 0, recorder.minBufferSize)
            // A zero or negative read result skips encoding, and the loop polls again.
            if (read > 0) {
                // rawData is passed as both left and right input, with read as the sample count.
                val encoded = androidLame.encode(
                    rawData,
                    rawData,
                    read, recorder.mp3buffer
                )
                if (encoded > 0) {
                    try {
                        recorder.updateAmplitude(rawData)
                        // outputStream must be set before the task runs; write errors are logged
                        // and encoding stops.
                        recorder.outputStream!!.write(recorder.mp3buffer, 0, encoded)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
    }
}
