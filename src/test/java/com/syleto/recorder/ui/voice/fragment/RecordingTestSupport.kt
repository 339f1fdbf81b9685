/*
 * Base class for the recording tests. It builds MainActivity under Robolectric and plays the
 * system's part by passing each started service intent to one ServiceController<RecordingService>.
 * It also reaches into that service for its recorder, its notification and the rows it saved. The
 * state is shared through main and service: service stays null until the first deliver() creates
 * it, a test may set it back to null to get a fresh one, and @After destroys it. Before each test,
 * a Tone source replaces the microphone for every AudioRecord.
 */
package com.syleto.recorder.ui.voice.fragment

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.recorder.Recorder2
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.setValueShowShowcases
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.ui.main.activity.MainActivity
import com.voicerecoder.syleto.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord

/** The Record tab of the main screen, with the recording service driven as the system would. */
abstract class RecordingTestSupport {
    val app get() = App.instance
    var service: ServiceController<RecordingService>? = null
    lateinit var main: ActivityController<MainActivity>

    fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Sleeping in real time lets the recorder threads and Tone's paced reads move forward, and the
     * main looper then runs for 200 ms.
     */
    fun record(ms: Long) { Thread.sleep(ms); idle() }
    /**
     * Flattens the fragments depth first, each parent ahead of its children, so find() takes the
     * last match in that order.
     */
    fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    inline fun <reified T : Fragment> find() = all(main.get().supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

    /** Hands each intent the screens started to the one service. */
    fun deliver() {
        // The loop runs until no intent is left, so intents started while a command is handled are
        // also delivered.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            (service ?: Robolectric.buildService(RecordingService::class.java, intent).create().also { service = it })
                .withIntent(intent).startCommand(0, 1)
            idle()
        }
    }

    /**
     * Reads the private field audioRecorder by reflection. The result is null while the service
     * holds no recorder.
     */
    fun recorder() = RecordingService::class.java.getDeclaredField("audioRecorder")
        .apply { isAccessible = true }.get(service!!.get()) as Recorder2?
    fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(RecordingService.NOTIFICATION_ID)
    fun saved(): List<Recorder> = runBlocking { service!!.get().recorderRepository.getRecorders(listOf(CallType.VOICE)) }
    fun file(name: String) = File("${app.applicationInfo.dataDir}/recorder/", name)
    /**
     * Checks up to 51 times, about 300 ms apart, and returns quietly if the check never holds. The
     * callers make their own assertions afterwards.
     */
    fun waitFor(check: () -> Boolean) { for (i in 0..50) { if (check()) break; record(100) } }

    fun openRecorder(format: String, recreate: Boolean = false): VoiceRecorderDialogFragment {
        // Any earlier MainActivity is torn down first, so find() searches only the new one.
        if (::main.isInitialized) main.pause().stop().destroy()
        app.settings.formatAudio = format
        // The user has seen the list's "recording is complete" showcase (its shake never ends under Robolectric).
        app.settings.setValueShowShowcases(0)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        if (recreate) { main.recreate(); idle() }
        find<VoiceTabFragment>()!!.binding.ivStart.performClick()
        idle(); deliver()
        return find<VoiceRecorderDialogFragment>()!!
    }

    /** Done in the recorder dialog: the save dialog opens. */
    fun done(dialog: VoiceRecorderDialogFragment): EditRecorderDialogFragment {
        dialog.binding.ivStop.performClick(); idle(); deliver()
        return find<EditRecorderDialogFragment>()!!
    }

    /** Picks the folder at [folder] and accepts [name]; waits until the service has stopped. */
    fun accept(edit: EditRecorderDialogFragment, name: String?, folder: Int = 0) {
        // The folder list fills in asynchronously, so the method waits until the row at index
        // folder exists.
        waitFor { edit.binding.itemList.childCount > folder }
        edit.binding.itemList.getChildAt(folder).findViewById<View>(R.id.ivPreview)!!.performClick()
        name?.let { edit.binding.nameInput.setText(it) }
        edit.binding.titleText.performClick(); idle(); deliver()
        waitFor { !RecordingService.isRecorderRunning }
    }

    /** The microphone: a 440 Hz tone of amplitude 8000, delivered at the pace of the AudioRecord's format. */
    @Before
    fun microphone() = ShadowAudioRecord.setSourceProvider { Tone(it.sampleRate * it.channelCount) }

    /**
     * rate counts samples a second over all channels, so reads keep pace with the AudioRecord's
     * format.
     */
    private class Tone(val rate: Int) : ShadowAudioRecord.AudioRecordSource {
        var n = 0L
        /**
         * Sample n is 8000·sin(2π·440·n/rate). At 44100 Hz, n = 25 gives sin(1.567) ≈ 1.0, which
         * is 7999 after toInt.
         */
        fun next() = (8000 * Math.sin(2 * Math.PI * 440 * n++ / rate)).toInt()
        override fun readInShortArray(a: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
            for (i in 0 until size) a[off + i] = next().toShort()
            // Sleeping size·1000/rate ms paces the reads like a live source: 4410 shorts at 44100
            // Hz take 100 ms.
            Thread.sleep(size * 1000L / rate); return size
        }
        override fun readInByteArray(a: ByteArray, off: Int, size: Int, blocking: Boolean): Int {
            // Each 16-bit sample is written low byte first, which is little-endian PCM. An odd
            // trailing byte is left unfilled and is not counted.
            for (i in 0 until size / 2) next().let { a[off + 2 * i] = it.toByte(); a[off + 2 * i + 1] = (it shr 8).toByte() }
            Thread.sleep(size / 2 * 1000L / rate); return size / 2 * 2
        }
    }

    @After
    fun stopService() {
        service?.destroy()
    }
}
