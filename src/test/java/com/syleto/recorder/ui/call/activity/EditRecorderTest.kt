/*
 * Drives the cut screen end to end. openCut opens a saved WAV's detail screen, taps its title and
 * builds EditRecorderActivity from the intent that tap started. Markers are placed by dragging on
 * the waveform: layoutTop picks remove mode, layoutBottom picks keep mode, and tvCurrentTime runs
 * the cut. The toolbar's right text opens CutSucceedDialogFragment, where btnPositive saves a copy
 * and btnNegative overwrites the recording. The tests check the resulting rows and files, the
 * refusals of too-short recordings and selections, and playback and countdown on the cut screen.
 * Each test calls mediaLasts before opening a screen so its players report the recording's length.
 */
package com.syleto.recorder.ui.call.activity

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import com.masoudss.lib.WaveformSeekBar
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.DetailTestSupport.dao
import com.syleto.recorder.ui.call.activity.DetailTestSupport.detailIntent
import com.syleto.recorder.ui.call.activity.DetailTestSupport.idle
import com.syleto.recorder.ui.call.activity.DetailTestSupport.mediaLasts
import com.syleto.recorder.ui.call.activity.DetailTestSupport.save
import com.syleto.recorder.ui.call.activity.DetailTestSupport.waitFor
import com.syleto.recorder.ui.call.fragment.CutSucceedDialogFragment
import com.syleto.recorder.ui.call.fragment.ProgressBarDialogFragment
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditRecorderTest {
    /** Opens the recording's detail screen and taps "cut audio": the cut screen it starts. */
    private fun openCut(recorder: Recorder): EditRecorderActivity {
        val detail = Robolectric.buildActivity(RecorderDetailActivity::class.java, detailIntent(recorder)).setup().get()
        // The title is tapped only once the detail view model holds the recording.
        assertTrue(waitFor { detail.viewModel.recorderLiveData.value != null })
        detail.binding.tvTitle.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        val cut = Robolectric.buildActivity(EditRecorderActivity::class.java, intent).setup().get()
        // A second of looper time lets the cut screen load before markers are dragged.
        idle(1000)
        return cut
    }

    /** Drags on the waveform from [from] to [to] (fractions of its width). */
    private fun drag(wave: WaveformSeekBar, from: Float, to: Float) {
        // All three events share one timestamp.
        val t = SystemClock.uptimeMillis()
        // Down at from, then move and up at to. Fractions are scaled by the waveform's width, and
        // y stays at 10 px.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            wave.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * wave.width, 10f, 0))
        }
        idle()
    }

    /** Removes the middle 4 of 10 seconds: delete mode, markers at 3 s and 7 s, cut. */
    private fun removeMiddle(cut: EditRecorderActivity) {
        cut.binding.layoutTop.performClick()
        // On a 10 s recording, dragging from the left edge to 0.3 puts the start marker at 3 s.
        // Dragging from the right edge to 0.7 then puts the end marker at 7 s.
        drag(cut.binding.waveformSeekBar, 0f, 0.3f)
        drag(cut.binding.waveformSeekBar, 1f, 0.7f)
        cut.binding.tvCurrentTime.performClick()
        // Removing 3 s to 7 s from 10 s leaves 6 s.
        assertTrue(cutDone(cut, 6L))
    }

    /** The cut has finished as the user sees it: the new length is in place and its progress dialog is gone
     *  (the duration alone is set mid-cut, before the file is written and the result published). */
    private fun cutDone(cut: EditRecorderActivity, seconds: Long) = waitFor {
        // Both conditions must hold together, because the duration alone changes before the cut
        // has finished.
        cut.viewModel.getRecorderLiveData().value?.duration == seconds &&
            cut.supportFragmentManager.fragments.none { it is ProgressBarDialogFragment }
    }

    private fun saveWith(cut: EditRecorderActivity, copy: Boolean) {
        cut.binding.includedToolbar.rightText.performClick()
        idle()
        // single() fails if the dialog is missing or shown twice.
        val dialog = cut.supportFragmentManager.fragments.filterIsInstance<CutSucceedDialogFragment>().single()
        (if (copy) dialog.binding.btnPositive else dialog.binding.btnNegative).performClick()
        // Either choice must close the cut screen with RESULT_OK.
        assertTrue(waitFor { cut.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
    }

    @Test
    fun removingTheMiddleAndSavingAsCopyAddsAShorterRecording() {
        mediaLasts(10)
        val original = save("Cut memo", 10)
        val cut = openCut(original)
        removeMiddle(cut)
        saveWith(cut, copy = true)

        // getRecorders returns wrappers, so each recorder is unwrapped before filtering by name.
        val rows = runBlocking { dao().getRecorders(listOf(original.type)) }.map { it.recorder }.filter { it.name == "Cut memo" }
        // Saving as a copy adds a second row with the same name and leaves the original row in
        // place.
        assertEquals(2, rows.size)
        val copy = rows.single { it.id != original.id }
        assertEquals(6L, copy.duration)
        assertEquals(10L, rows.single { it.id == original.id }.duration)
        // The copy's file must be smaller than the untouched 10 s original.
        assertTrue(copy.getFile(App.instance).length() < original.getFile(App.instance).length())
    }

    @Test
    fun afterAnUndoKeepingTheMiddleAndOverwritingReplacesTheRecording() {
        mediaLasts(10)
        val original = save("Overwrite memo", 10)
        val oldFile = original.getFile(App.instance)
        val cut = openCut(original)
        removeMiddle(cut)
        cut.binding.includedToolbar.undoIcon.performClick()
        // Undo brings the duration back to 10 s before the second cut.
        assertEquals(10L, cut.viewModel.getRecorderLiveData().value!!.duration)
        cut.binding.layoutBottom.performClick()        // keep mode: the same markers keep 3..7 s
        cut.binding.tvCurrentTime.performClick()
        // Keeping 3 s to 7 s leaves 4 s.
        assertTrue(cutDone(cut, 4L))
        saveWith(cut, copy = false)

        val row = runBlocking { dao().getRecorders(listOf(original.type)) }.map { it.recorder }.single { it.name == "Overwrite memo" }
        assertEquals(original.id, row.id)
        assertEquals(4L, row.duration)
        // The row keeps its id but now points at a 4 s WAV of 44 + 64000 bytes. Since the old file
        // is gone while this one exists, the two files have different paths.
        assertEquals(44L + 4 * DetailTestSupport.RATE * 2, row.getFile(App.instance).length())
        assertFalse(oldFile.exists())
    }

    @Test
    fun overwritingWithoutACutKeepsTheRecordingAndItsFile() {
        mediaLasts(10)
        val original = save("Untouched memo", 10)
        // Saving with no cut and choosing overwrite must change nothing.
        saveWith(openCut(original), copy = false)

        val row = runBlocking { dao().getRecorders(listOf(original.type)) }.map { it.recorder }.single { it.name == "Untouched memo" }
        assertEquals(10L, row.duration)
        assertTrue(row.getFile(App.instance).exists())
    }

    private fun shownMessage(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AppDialogFragment>().lastOrNull()?.binding?.tvMessage?.text?.toString()

    @Test
    fun tooShortRecordingsAndSelectionsAreRefused() {
        mediaLasts(2)
        // A 2 s recording, which the detail screen refuses to open for cutting.
        val short = save("Short memo", 2)
        val detail = Robolectric.buildActivity(RecorderDetailActivity::class.java, detailIntent(short)).setup().get()
        assertTrue(waitFor { detail.viewModel.recorderLiveData.value != null })
        detail.binding.tvTitle.performClick()
        idle()
        // No cut screen is started; the detail screen shows the too-short message instead.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        assertEquals(App.instance.getString(R.string.the_recording_duration_is_too_short_to_cut), shownMessage(detail))

        // The next recording lasts 10 s, so the shadow players must report 10 s too.
        mediaLasts(10)
        val cut = openCut(save("Long memo", 10))
        // Both refused selections below expect this same message.
        val error = App.instance.getString(R.string.cut_audio_error)
        // keep mode: markers at 4 s and 6 s keep only 2 s
        drag(cut.binding.waveformSeekBar, 0f, 0.4f)
        // Drags the end marker from the right edge to 0.6, which is 6 s.
        drag(cut.binding.waveformSeekBar, 1f, 0.6f)
        cut.binding.tvCurrentTime.performClick()
        assertTrue(waitFor { shownMessage(cut) == error })
        // remove mode: removing 0.5 s to 9.5 s would leave 1 s
        cut.supportFragmentManager.fragments.filterIsInstance<AppDialogFragment>().forEach { it.dismiss() }
        cut.binding.layoutTop.performClick()
        // The markers are still at 0.4 and 0.6 from the keep attempt, so each drag starts from
        // there.
        drag(cut.binding.waveformSeekBar, 0.4f, 0.05f)
        drag(cut.binding.waveformSeekBar, 0.6f, 0.95f)
        cut.binding.tvCurrentTime.performClick()
        assertTrue(waitFor { shownMessage(cut) == error })
        // Refused cuts leave the recording at its full 10 s.
        assertEquals(10L, cut.viewModel.getRecorderLiveData().value!!.duration)
    }

    @Test
    fun theCutScreenPlaysFromAMovedMarkerAndPauses() {
        mediaLasts(10)
        val cut = openCut(save("Play memo", 10))
        val vm = cut.viewModel
        cut.binding.ivBack.performClick()              // play (the play/pause icon)
        assertTrue(waitFor { vm.isPlaying.get() })
        drag(cut.binding.waveformSeekBar, 0f, 0.6f)    // keep from 6 s: playback goes to 3 s before it
        // The player is looked up by the recording's identifier.
        val player = vm.getPlayerManager().getPlayer(vm.getRecorderLiveData().value!!.identifier)!!
        // The range allows for the looper time that passed while the marker was dragged.
        assertTrue("${player.currentPosition}", player.currentPosition in 3000..3500)
        assertTrue(vm.remainingTimeText.get()!!.isNotEmpty())

        cut.binding.ivBack.performClick()              // pause
        // Pausing takes effect at once on this screen.
        assertFalse(vm.isPlaying.get())
        val stopped = player.currentPosition
        idle(1000)
        // A second of looper time does not move the paused position.
        assertEquals(stopped, player.currentPosition)

        // Trim mode counts down: 3 of 10 s past the start marker leave 7 s.
        val wave = cut.binding.waveformSeekBar
        // Setting progress in code, without a touch, still updates the countdown checked below.
        wave.progress = wave.getStartMarkerPosition() + 30f
        assertEquals(cut.getString(R.string.remaining, "00:07"), vm.remainingTimeText.get())
    }
}
