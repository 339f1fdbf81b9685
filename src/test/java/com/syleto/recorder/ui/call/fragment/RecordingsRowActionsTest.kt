/*
 * Drives the per-row actions of the Manager tab list. Each action starts from a row view click or
 * rowMenu, and each result is checked both in the list and in the record read back with
 * stored(memo). Rename goes through the note dialog and keeps an underline span through saving.
 * Share must hand a content URI to a chooser. Move and download go through the folder grid and the
 * media store. Premium gates the flow twice: rename shows an offer that can be closed and still
 * saves, while secret does nothing until a test purchase makes the user premium.
 */
package com.syleto.recorder.ui.call.fragment

import android.content.Intent
import com.syleto.recorder.App
import com.syleto.recorder.ui.call.fragment.ListTestSupport.confirm
import com.syleto.recorder.ui.call.fragment.ListTestSupport.managerTab
import com.syleto.recorder.ui.call.fragment.ListTestSupport.names
import com.syleto.recorder.ui.call.fragment.ListTestSupport.repository
import com.syleto.recorder.ui.call.fragment.ListTestSupport.rowMenu
import com.syleto.recorder.ui.call.fragment.ListTestSupport.save
import com.syleto.recorder.ui.call.fragment.ListTestSupport.stored
import com.syleto.recorder.ui.call.fragment.ListTestSupport.waitFor
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.databinding.FolderItemLayoutBinding
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.ListTestSupport.folders
import com.syleto.recorder.ui.call.fragment.ListTestSupport.idle
import com.syleto.recorder.ui.call.fragment.ListTestSupport.row
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** The row actions of the Manager tab's list. */
@RunWith(RobolectricTestRunner::class)
class RecordingsRowActionsTest {
    /**
     * Runs both before and after each test, so every test starts from, and leaves behind, the
     * state resetSharedState sets up.
     */
    @Before
    @After
    fun reset() = ListTestSupport.resetSharedState()

    @Test
    fun favouriteThenRenameWithARichNoteChangeTheRowAndTheDatabase() {
        val memo = save("Morning memo", 10)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 1 })

        // The row's icon3 view toggles the favourite flag, as the stored record shows.
        row(tab.binding.rvList, 0).icon3.performClick()
        assertTrue(waitFor { stored(memo).isFavorite })

        rowMenu(tab.binding.rvList, 0, R.id.moreRename)
        val note = tab.childFragmentManager.fragments.filterIsInstance<NoteDialogFragment>().single()
        note.binding.etTitle.setText("Evening memo")
        // The underline covers offsets 0 to 4, that is "Call"; SPAN_EXCLUSIVE_EXCLUSIVE keeps it
        // from growing over text typed at either end.
        note.binding.etContent.setText(SpannableStringBuilder("Call back").apply { setSpan(UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
        note.binding.tvDone.performClick()
        idle()
        // A free user is offered premium first; closing the offer saves all the same.
        note.childFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().single().binding.closeButton.performClick()
        assertTrue(waitFor { names(tab.binding.rvList) == listOf("Evening memo") })
        assertTrue(waitFor { stored(memo).name == "Evening memo" })
        val saved = stored(memo)
        // The saved note is rebuilt with the app's Gson. The plain text and exactly one
        // UnderlineSpan must survive the save.
        val text = saved.spannableText(App.instance.gson)
        assertEquals("Call back", text.toString())
        assertEquals(1, text.getSpans(0, text.length, UnderlineSpan::class.java).size)
        // label5 on the row is expected to show the note's content once the list rebinds.
        assertTrue(waitFor { row(tab.binding.rvList, 0).label5.text.toString() == "Call back" })
    }

    @Test
    fun shareHandsAContentUriToTheChooserAndARowClickOpensTheDetail() {
        save("Talk", 10)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 1 })

        rowMenu(tab.binding.rvList, 0, R.id.moreShare)
        var chooser: Intent? = null
        // The lambda stores the first chooser intent in chooser as a side effect and returns
        // whether one was found. After the wait, chooser holds that intent.
        assertTrue(waitFor { chooser = ListTestSupport.started(tab.requireActivity()).firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The single-argument getParcelableExtra is deprecated from API 33 on, hence the
        // suppression on both reads.
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("Talk.m4a", uri.lastPathSegment)

        // A click on container3 is expected to start RecorderDetailActivity.
        row(tab.binding.rvList, 0).container3.performClick()
        idle()
        assertTrue(ListTestSupport.started(tab.requireActivity()).any { it.component?.className == RecorderDetailActivity::class.java.name })
    }

    @Test
    fun moveToFolderDownloadToMusicAndSecretBehindPremium() {
        val memo = save("Song idea", 10)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 1 })
        // The last folder is chosen as the target for the move.
        val target = folders().last()

        rowMenu(tab.binding.rvList, 0, R.id.moreFolder)
        val move = tab.childFragmentManager.fragments.filterIsInstance<EditRecorderDialogFragment>().single()
        val grid = move.binding.itemList
        assertTrue(waitFor { (grid.adapter?.itemCount ?: 0) > 0 })
        @Suppress("UNCHECKED_CAST")
        val position = (grid.adapter as base.BaseRecyclerAdapter<Any?>).items.indexOfFirst { (it as Folder).id == target.id }
        // The scroll and idle let the grid bind the target's view holder before rowAt reads it.
        grid.scrollToPosition(position); idle()
        (ListTestSupport.rowAt(grid, position).binding as FolderItemLayoutBinding).ivPreview.performClick()
        // Tapping the dialog's title text after picking a folder is what must store the new
        // folderId.
        move.binding.titleText.performClick()
        assertTrue(waitFor { stored(memo).folderId == target.id })

        // The device's media store hands out a file for the new Music entry.
        val song = File(App.instance.filesDir, "Song idea.m4a")
        val resolver = shadowOf(App.instance.contentResolver)
        // The supplier is registered for the external audio collection URI with /1 appended, the
        // entry the download is expected to write.
        resolver.registerOutputStreamSupplier(Uri.parse("${MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1")) { FileOutputStream(song) }
        rowMenu(tab.binding.rvList, 0, R.id.moreDownload)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == App.instance.getString(R.string.download_success) })
        // The last insert into the resolver must carry the relative path "Music/".
        assertEquals("Music/", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(16L, song.length())

        // As a free user, secret only shows the premium offer; once it is closed, the stored flag
        // stays false.
        rowMenu(tab.binding.rvList, 0, R.id.moreSecret)
        tab.childFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().single().binding.closeButton.performClick()
        ListTestSupport.settle()
        assertFalse(stored(memo).isSecret)
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        assertTrue(waitFor { App.instance.isPremiumUser() })
        // After the purchase the same action hides the row from the list and sets isSecret on the
        // record.
        rowMenu(tab.binding.rvList, 0, R.id.moreSecret)
        assertTrue(waitFor { names(tab.binding.rvList).isEmpty() })
        assertTrue(stored(memo).isSecret)
    }
}
