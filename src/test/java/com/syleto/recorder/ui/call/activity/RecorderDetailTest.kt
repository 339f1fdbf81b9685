/*
 * Tests the recording detail screen, with SpeedKeepingMediaPlayer installed so playback speed can
 * be read back. open() sets the shadow players' length, saves a WAV with its note and flags,
 * starts the detail screen and waits until the view model holds the recording. The tests cover:
 * flags on the waveform, play, the forward skip, the speed toggle and pause; the note dialog and
 * deletion through the popup menu and its confirm dialog; and skips past the start or the end of
 * the recording. Playback is measured on the shadow player's currentPosition as the main looper's
 * clock advances.
 */
package com.syleto.recorder.ui.call.activity

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.call.activity.DetailTestSupport.dao
import com.syleto.recorder.ui.call.activity.DetailTestSupport.detailIntent
import com.syleto.recorder.ui.call.activity.DetailTestSupport.idle
import com.syleto.recorder.ui.call.activity.DetailTestSupport.mediaLasts
import com.syleto.recorder.ui.call.activity.DetailTestSupport.save
import com.syleto.recorder.ui.call.activity.DetailTestSupport.waitFor
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** Robolectric's player keeps no playback params: this one does, so the speed control can be heard. */
@Implements(MediaPlayer::class)
class SpeedKeepingMediaPlayer : ShadowMediaPlayer() {
    /**
     * Starts at speed 1, so reading the params before any change gives normal speed.
     */
    private var params = PlaybackParams().setSpeed(1f)

    /**
     * Replaces the shadow's getter and returns the last params set.
     */
    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(value: PlaybackParams) {
        // Keeps the object it is given, so the speed assertion reads exactly what the screen set.
        params = value
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedKeepingMediaPlayer::class])
class RecorderDetailTest {
    private fun open(name: String, seconds: Int, note: String = "", flags: List<Int> = emptyList()): RecorderDetailActivity {
        // Set before the recording is saved and the screen is built, so the screen's player
        // reports this length.
        mediaLasts(seconds)
        val detail = Robolectric.buildActivity(RecorderDetailActivity::class.java, detailIntent(save(name, seconds, note, flags))).setup().get()
        assertTrue(waitFor { detail.viewModel.recorderLiveData.value != null })
        return detail
    }

    @Test
    fun aRecordingShowsItsFlagsPlaysSkipsForwardChangesSpeedAndPauses() {
        val detail = open("Detail memo", 20, flags = listOf(4, 12))
        val vm = detail.viewModel
        assertEquals("Detail memo", detail.binding.toolbar.nameText.text.toString())
        // Flag positions saved as 4 and 12 appear on the waveform as floats.
        assertEquals(listOf(4f, 12f), detail.binding.waveformSeekBar.flags)

        detail.binding.ivSpeed.performClick()          // play (the play/pause icon)
        assertTrue(waitFor { vm.isPlaying.get() })
        idle(1000)
        val player = vm.getPlayerManager().getPlayer(vm.recorderLiveData.value!!.identifier)!!
        // One second of looper time should have played about 1000 ms; the range allows for
        // scheduling slack.
        assertTrue(player.currentPosition in 900..1500)
        // Playback also moves the seek bar.
        assertTrue(detail.binding.seekBar.progress > 0)

        detail.binding.ivFavorite.performClick()       // forward 5 s
        idle()
        // About 1 s of play plus the 5 s skip.
        assertTrue("${player.currentPosition}", player.currentPosition >= 5900)

        // Looked up by id instead of through the binding. findViewById returns the first view in
        // the tree with this id, and tapping it changes the speed rather than pausing.
        val speed = detail.findViewById<View>(R.id.ivSpeed)!!
        speed.performClick()
        // The shadow now holds speed 2, set through setPlaybackParams.
        assertEquals(2f, player.playbackParams.speed)
        assertEquals("x2", vm.speedText.get())
        idle(1000)
        // A second tap brings the label back to x1.
        speed.performClick()
        assertEquals("x1", vm.speedText.get())

        detail.binding.ivSpeed.performClick()          // pause
        // Waits 600 ms before checking that playback has stopped.
        idle(600)
        assertFalse(vm.isPlaying.get())
        val stopped = player.currentPosition
        idle(1000)
        // The position does not move while paused.
        assertEquals(stopped, player.currentPosition)
    }

    @Test
    fun theNoteShowsAndTheMenuPutsTheRecordingInTheTrash() {
        val detail = open("Menu memo", 5, note = "Call Anna back")
        detail.binding.ivDelete.performClick()         // the note (edit icon)
        idle()
        // Tapping this icon opens exactly one note dialog, showing the saved note.
        val note = detail.supportFragmentManager.fragments.filterIsInstance<NoteDialogFragment>().single()
        assertEquals("Call Anna back", note.binding.etContent.text.toString())
        // The note dialog is closed before the menu is opened.
        note.dismiss()
        idle()

        detail.binding.ivBack.performClick()           // the menu (more icon)
        val content: View = shadowOf(detail.application).latestPopupWindow.contentView
        // The popup's content is either the ListView itself or a container whose first child is
        // the ListView.
        val list: ListView = content as? ListView ?: (content as ViewGroup).getChildAt(0) as ListView
        // Finds the position of the moreDelete item and clicks it as a tap would.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.moreDelete }, 0)
        idle()
        // Confirms the deletion in the dialog that follows.
        detail.supportFragmentManager.fragments.filterIsInstance<AppDialogFragment>().single().binding.tvPositive.performClick()
        assertTrue(waitFor { detail.isFinishing })
        val id = detail.viewModel.recorderLiveData.value!!.id
        // The row is still stored, with deletedAt set, so it has moved to the trash.
        assertNotNull(runBlocking { dao().getRecorderById(id) }!!.recorder.deletedAt)
    }

    @Test
    fun skippingPastEitherEndRestartsFromTheBeginning() {
        val detail = open("Skip memo", 20)
        val vm = detail.viewModel
        detail.binding.ivSpeed.performClick()
        assertTrue(waitFor { vm.isPlaying.get() })
        val player = vm.getPlayerManager().getPlayer(vm.recorderLiveData.value!!.identifier)!!
        // Two seconds of play before skipping back.
        idle(2000)
        detail.binding.ivMore.performClick()           // back 5 s from 2 s (the rewind icon)
        idle()
        // Going back 5 s from 2 s does not produce a negative position; playback restarts near 0.
        assertTrue("${player.currentPosition}", player.currentPosition < 200)
        // Each round adds a 5 s skip plus 0.9 s of play, which carries the position past 15 s.
        repeat(3) { detail.binding.ivFavorite.performClick(); idle(900) }
        idle(1000)
        // Above 15 s, the next 5 s skip passes the 20 s end.
        assertTrue("${player.currentPosition}", player.currentPosition > 16500)
        detail.binding.ivFavorite.performClick()       // forward 5 s from about 17 s
        idle()
        // Skipping past the end also restarts playback from the beginning.
        assertTrue("${player.currentPosition}", player.currentPosition < 200)
    }
}
