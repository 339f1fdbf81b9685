/*
 * Helpers for the detail-screen and cut-screen tests. idle and waitFor pump the main looper. save
 * writes a real WAV into the recorder folder together with a matching row, and detailIntent builds
 * the extras the detail screen reads. mediaLasts changes every shadow MediaPlayer made after the
 * call, so tests call it before building a screen, and again before each screen that needs a
 * different length.
 */
package com.syleto.recorder.ui.call.activity

import android.content.Intent
import android.os.Looper
import com.syleto.recorder.App
import com.syleto.recorder.model.database.AppDatabase
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.PlaybackAction
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** A saved WAV recording (row through the app's DAO, file in the recorder folder) and the intent the list opens it with. */
object DetailTestSupport {
    /**
     * 16000 bytes per second of the mono 16-bit audio that wav writes.
     */
    const val RATE = 8000

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun waitFor(check: () -> Boolean): Boolean {
        // Up to 50 rounds of 100 ms looper time and 100 ms real sleep. The check after the loop
        // means a condition met in the last round still counts. The method returns false instead
        // of throwing, so callers wrap it in assertTrue.
        repeat(50) { if (check()) return true; idle(); Thread.sleep(100) }
        return check()
    }

    fun dao() = AppDatabase.getDatabase(App.instance).RecorderDao()

    /** Every player Robolectric makes plays [seconds] of audio and prepares at once. */
    fun mediaLasts(seconds: Int) =
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(seconds * 1000, 0) }

    /** A mono 16-bit WAV of [seconds] seconds. */
    fun wav(file: File, seconds: Int): File {
        // A 44-byte header followed by seconds × RATE × 2 data bytes; 10 s gives 160044 bytes in
        // all.
        val pcm = seconds * RATE * 2
        val b = ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
            .putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(pcm)
        for (i in 0 until pcm / 2) b.putShort((i % 100 * 50).toShort())
        // Creates the recorder folder if it is not there yet.
        file.parentFile?.mkdirs()
        file.writeBytes(b.array())
        return file
    }

    fun save(name: String, seconds: Int, note: String = "", flags: List<Int> = emptyList()): Recorder = runBlocking {
        // Every saved recording goes into the first folder the DAO returns.
        val folder = AppDatabase.getDatabase(App.instance).FolderDao().getFolders().first()
        val file = wav(File(App.instance.getRecorderDir(), "$name.wav"), seconds)
        // duration is in seconds to match the file written. flags are copied into a new ArrayList
        // for the entity.
        val recorder = Recorder(name = name, duration = seconds.toLong(), folderId = folder.id, type = CallType.VOICE,
            fileName = file.name, note = note, isPremium = true, flagPositions = ArrayList(flags))
        dao().saveRecorder(recorder)
        // Returns the same object that was saved, so tests can use its id and file name.
        recorder
    }

    /** The intent RecorderActions.showDetail starts the detail screen with. */
    fun detailIntent(recorder: Recorder) = Intent(App.instance, RecorderDetailActivity::class.java)
        .putExtra("RECORDER", recorder).putExtra("RECORDER_ACTION", PlaybackAction.PLAY)
}
