/*
 * Runs the Record tab from end to end. openRecorder opens MainActivity and taps start, deliver()
 * hands each started intent to a single RecordingService, the Tone source stands in for the
 * microphone, and done and accept drive the stop and save dialogs. The state of the service is
 * read from the static flags RecordingService.isRecorderRunning and isPaused. The tests cover the
 * pause and discard buttons, the header and samples of a saved WAV, saving after an activity is
 * recreated, and the notification actions, where stop reopens the app through SplashActivity.
 */
package com.syleto.recorder.ui.voice.fragment

import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.activity.SplashActivity
import com.voicerecoder.syleto.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recording, saving and the recording notification, from the main screen's Record tab. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest : RecordingTestSupport() {
    /**
     * In this dialog ivPause toggles pause, and ivResume discards: the service stops, its WAV file
     * is deleted and no row is saved.
     */
    @Test
    fun recordTabStartsPausesResumesAndDiscardsTheRecordingInTheService() {
        val dialog = openRecorder("WAV")
        assertTrue(RecordingService.isRecorderRunning)
        record(1300)
        // After 1.3 s the timer shows 00:00:01 or 00:00:02, depending on when the tick falls.
        assertTrue(Regex("00:00:0[12]").matches(dialog.binding.tvTitle.text))
        // The dialog's items hold amplitude levels, and the tone's peak of 8000 puts them in
        // 7000..8000.
        assertTrue(dialog.items.any { it as Int in 7000..8000 })
        val wav = file(service!!.get().recorder.fileName)
        assertTrue(wav.exists())

        dialog.binding.ivPause.performClick(); deliver()
        assertTrue(RecordingService.isPaused)
        dialog.binding.ivPause.performClick(); deliver()
        assertFalse(RecordingService.isPaused)
        assertTrue(recorder()!!.getIsRecording())

        dialog.binding.ivResume.performClick(); deliver(); record(300)
        assertFalse(RecordingService.isRecorderRunning)
        assertFalse(wav.exists())
        assertTrue(saved().isEmpty())
    }

    @Test
    fun aWavMemoWithAPauseAndAFlagIsSavedWithItsNameFolderDurationAndAudio() {
        val dialog = openRecorder("WAV")
        record(1100)
        // ivDelete sets a flag here. At about 1.1 s it lands at second 1, which gives
        // flagPositions [1].
        dialog.binding.ivDelete.performClick()
        dialog.binding.ivPause.performClick(); deliver(); record(500)
        dialog.binding.ivPause.performClick(); deliver(); record(1100)

        // Opening the save dialog pauses the recording.
        val edit = done(dialog)
        assertTrue(RecordingService.isPaused)
        assertTrue(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""").matches(edit.binding.nameInput.text))
        // With an empty name, the accept click keeps the dialog open, shows the warning in
        // durationText and leaves the service running.
        edit.binding.nameInput.setText("")
        edit.binding.titleText.performClick(); idle()
        assertEquals(app.getString(R.string.please_enter_complete_information), edit.binding.durationText.text.toString())
        assertTrue(RecordingService.isRecorderRunning)

        // Index 1 of the list is the first Folder, so the test waits until the list holds more
        // than one item.
        waitFor { edit.viewModel.observableList.size > 1 }
        val folder = edit.viewModel.observableList[1] as Folder
        accept(edit, "Kitchen plans", 1)
        waitFor { saved().isNotEmpty() }

        val row = saved().single()
        assertEquals("Kitchen plans", row.name)
        assertEquals(folder.id, row.folderId)
        // About 2.2 s was recorded with 0.5 s paused, and the range 2..4 s allows for timing
        // slack.
        assertTrue(row.duration in 2L..4L)
        assertEquals(listOf(1), row.flagPositions)
        val wav = file(row.fileName).readBytes()
        assertEquals("RIFF", String(wav, 0, 4)); assertEquals("WAVE", String(wav, 8, 4))
        // Bytes 40 to 43 of the 44-byte WAV header hold the size of the data chunk in
        // little-endian order, so that size plus 44 equals the file length.
        val data = ByteBuffer.wrap(wav, 40, 4).order(ByteOrder.LITTLE_ENDIAN).int
        assertEquals(wav.size - 44, data)
        // At 44100 samples a second and 2 bytes a sample, 1.5 s comes to 132300 bytes.
        assertTrue(data > 44100 * 2 * 3 / 2)
        val pcm = ByteBuffer.wrap(wav, 44, data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        // The largest absolute sample must match the tone's amplitude of 8000.
        assertTrue((0 until pcm.limit()).maxOf { kotlin.math.abs(pcm.get(it).toInt()) } in 7000..8000)

        // The voice screen shows its Manager tab, whose list now holds the memo.
        assertEquals(1, find<VoiceRecorderFragment>()!!.binding.pager.currentItem)
        val list = find<RecorderTabFragment>()!!.viewModel.recorders
        waitFor { list.any { it.id == row.id } }
        assertTrue(list.any { it.id == row.id })
    }

    /**
     * recreate = true rebuilds MainActivity before start is tapped, so the save has to work
     * through the new instance.
     */
    @Test
    fun afterAConfigurationChangeASavedMemoStillOpensTheManagerTab() {
        val dialog = openRecorder("WAV", recreate = true)
        record(1100)
        accept(done(dialog), "After rotation")
        waitFor { saved().isNotEmpty() }
        assertEquals(1, find<VoiceRecorderFragment>()!!.binding.pager.currentItem)
    }

    @Test
    fun theNotificationPausesAndResumesThroughTheServiceAndItsStopReopensTheAppToSave() {
        val dialog = openRecorder("WAV")
        record(1100)
        // actions[0] is the pause toggle, and its title follows the paused state. While paused,
        // the dialog's isEnabled is false.
        assertEquals(app.getString(R.string.rec_notification_pause), notification().actions[0].title.toString())
        notification().actions[0].actionIntent.send(); idle()
        assertTrue(RecordingService.isPaused)
        assertFalse(dialog.viewModel.isEnabled.get())
        assertEquals(app.getString(R.string.rec_notification_resume), notification().actions[0].title.toString())
        notification().actions[0].actionIntent.send(); record(1100)
        assertFalse(RecordingService.isPaused)
        assertTrue(dialog.viewModel.isEnabled.get())

        // Stop opens the app afresh with STOP_RECORD; the reopened recorder dialog asks for the name.
        val stop = shadowOf(notification().actions[1].actionIntent).savedIntent
        main.pause().stop().destroy()
        app.settings.isFirstOpen = true
        // SplashActivity receives the stop intent, and the activity it starts next is the intent
        // the new MainActivity is built from.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, stop).setup().get()
        idle()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The longer idle lets the reopened screen show the recorder dialog, and deliver() then
        // passes on the service intents it starts.
        idle(1500); deliver()
        val edit = find<EditRecorderDialogFragment>()!!
        assertTrue(RecordingService.isPaused)
        // A null name keeps the name already filled in, and the saved row must carry that name.
        accept(edit, null)
        waitFor { saved().isNotEmpty() }
        assertEquals(edit.binding.nameInput.text.toString(), saved().single().name)
    }
}
