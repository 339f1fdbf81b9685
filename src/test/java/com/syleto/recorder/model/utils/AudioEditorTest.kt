/*
 * Tests AudioEditor's cut and segment removal on small synthetic files: a PCM WAV built in memory,
 * bytes of no known format, and runs of fixed-size frames named .aac and .mp3. run() starts each
 * suspend call on Dispatchers.IO and pumps the main looper until the call finishes, so main-thread
 * work inside the editor can run. The expected output lengths follow from the header size plus the
 * bytes per second, or from whole frames counted at the frame times noted in the code.
 */
package com.syleto.recorder.model.utils

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioEditorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * At 8000 samples a second, one second of mono 16-bit audio is 16000 bytes.
     */
    private val rate = 8000

    /** A mono 16-bit WAV of [seconds] seconds. */
    private fun wav(seconds: Int): File {
        // Data bytes are seconds × rate × 2, so 5 s gives 80000.
        val pcm = seconds * rate * 2
        val b = ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own field: 36 header bytes plus the data.
        b.put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVE".toByteArray())
        // fmt chunk: size 16, format 1 (PCM), 1 channel, the sample rate, a byte rate of rate × 2,
        // block align 2 and 16 bits.
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(pcm)
        // A repeating ramp of 0, 50, … 4950 every 100 samples, so the audio is not silence.
        for (i in 0 until pcm / 2) b.putShort((i % 100 * 50).toShort())
        // nanoTime in the name gives each call its own file.
        return File(context.cacheDir, "in${System.nanoTime()}.wav").apply { writeBytes(b.array()) }
    }

    private fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Steps the main looper 10 ms at a time until the background job completes.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // getCompleted is an opt-in coroutine API. It is reached only once isCompleted is true, so
        // it returns the result or rethrows the job's failure.
        @Suppress("OPT_IN_USAGE")
        return job.getCompleted()
    }

    @Test
    fun cutKeepsTheSelectedSegmentAndRemoveDropsIt() {
        val input = wav(5)
        // Keeping 1 s to 3 s leaves 2 s: 44 + 2 × 16000 = 32044 bytes.
        val kept = run { AudioEditor.cutAudio(context, input.path, "00:00:01.000", "00:00:03.000") }!!
        assertEquals(44L + 2 * rate * 2, kept.length())

        // Removing 1 s to 4 s from 5 s also leaves 2 s, hence the same length.
        val removed = run { AudioEditor.removeSegmentInAudio(context, input.path, 1, 4) }!!
        assertEquals(44L + 2 * rate * 2, removed.length())
    }

    @Test
    fun aFileThatIsNoKnownAudioFailsAndGivesNoOutput() {
        // 1000 bytes all equal to 7, under an m4a name, match no format, so the cut gives null.
        val input = File(context.cacheDir, "memo.m4a").apply { writeBytes(ByteArray(1000) { 7 }) }
        assertNull(run { AudioEditor.cutAudio(context, input.path, "00:00:00.000", "00:00:01.000") })
    }

    /** [count] frames of [length] bytes, each [header] and then silence. */
    private fun frames(name: String, header: IntArray, length: Int, count: Int) = File(context.cacheDir, name).apply {
        // In each frame of length bytes, the first header.size bytes are the header and the rest
        // are zero.
        writeBytes(ByteArray(length * count) { i -> if (i % length < header.size) header[i % length].toByte() else 0 })
    }

    @Test
    fun aacAndMp3RecordingsAreCutAtTheirFrames() {
        // 50 frames of 107 bytes. At 64 ms a frame, 16 frames start within 1 s to 2 s (1024 to
        // 1984 ms), so the cut keeps 16 and the removal keeps 50 − 16 = 34.
        val aac = frames("memo.aac", intArrayOf(0xFF, 0xF1, 0x60, 0x40, 13, 0x7F, 0xFC), 107, 50) // ADTS, 64 ms a frame
        assertEquals(16L * 107, run { AudioEditor.cutAudio(context, aac.path, "00:00:01.000", "00:00:02.000") }!!.length())
        assertEquals(34L * 107, run { AudioEditor.removeSegmentInAudio(context, aac.path, 1, 2) }!!.length())

        // 100 frames of 417 bytes. At about 26.1 ms a frame, frames 39 to 76 start within 1 s to 2
        // s, which is 38 frames, and removing them leaves 62.
        val mp3 = frames("memo.mp3", intArrayOf(0xFF, 0xFB, 0x90, 0x64), 417, 100) // 128 kbps 44.1 kHz, 26.1 ms a frame
        assertEquals(38L * 417, run { AudioEditor.cutAudio(context, mp3.path, "00:00:01.000", "00:00:02.000") }!!.length())
        assertEquals(62L * 417, run { AudioEditor.removeSegmentInAudio(context, mp3.path, 1, 2) }!!.length())
    }
}
