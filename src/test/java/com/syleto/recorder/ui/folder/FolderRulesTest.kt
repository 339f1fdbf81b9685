/*
 * Checks folder rules through the folders page of the main screen. The search dialog's menu
 * renames and deletes without asking, and saving refuses a name used by another folder in any
 * letter case. The tests also cover colour and device-image covers, cancelling a delete, an empty
 * folder's empty view, and the secret category's password prompt. They rely on the default
 * folders, eight in all with All among them, and act only through FolderTestSupport's taps and
 * menu clicks. Each test builds its own MainActivity through folderPage, which keeps it in main
 * for the started-activity checks.
 */
package com.syleto.recorder.ui.folder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.syleto.recorder.App
import com.syleto.recorder.ui.folder.FolderTestSupport.clickMenuItem
import com.syleto.recorder.ui.folder.FolderTestSupport.fillAndSave
import com.syleto.recorder.ui.folder.FolderTestSupport.folderPage
import com.syleto.recorder.ui.folder.FolderTestSupport.idle
import com.syleto.recorder.ui.folder.FolderTestSupport.main
import com.syleto.recorder.ui.folder.FolderTestSupport.modifyDialog
import com.syleto.recorder.ui.folder.FolderTestSupport.open
import com.syleto.recorder.ui.folder.FolderTestSupport.row
import com.syleto.recorder.ui.folder.FolderTestSupport.settingsPage
import com.syleto.recorder.ui.folder.FolderTestSupport.settle
import com.syleto.recorder.ui.folder.FolderTestSupport.shown
import com.syleto.recorder.ui.folder.FolderTestSupport.stored
import com.syleto.recorder.ui.folder.FolderTestSupport.tapFolder
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FolderRulesTest {
    @Test
    fun theSearchDialogsMenuRenamesAndDeletesWithoutAskingAndTheGridFollows() {
        val page = folderPage()
        page.binding.toolbar.rightImage.performClick(); settle()
        val search = page.childFragmentManager.fragments.filterIsInstance<FolderSearchDialogFragment>().single()
        // "o" occurs only in Work, Love and Doctor among the default names. The result is compared
        // as a set, so order does not matter.
        search.binding.emptyState.searchView.setText("o"); settle()
        assertEquals(setOf("Work", "Love", "Doctor"), search.binding.rvList.shown().toSet())

        search.binding.rvList.tapFolder("Love", R.id.ivMore)
        clickMenuItem(R.id.moreDelete)
        // No AppDialogFragment appears: in search, delete acts at once, unlike the grid's delete,
        // which asks.
        assertTrue(search.childFragmentManager.fragments.none { it is AppDialogFragment })
        assertTrue("Love" !in search.binding.rvList.shown() && stored().none { it.name == "Love" })

        search.binding.rvList.tapFolder("Doctor", R.id.ivMore)
        clickMenuItem(R.id.moreRename)
        search.childFragmentManager.fragments.filterIsInstance<ModifyFolderFragment>().single().fillAndSave("Dentist")
        // With "o" still typed, the renamed Dentist no longer matches and only Work is left. The
        // page's grid reflects both the rename and the deletion.
        assertEquals(listOf("Work"), search.binding.rvList.shown())
        assertEquals(setOf("All", "Dentist", "Work", "Friend", "Beauty", "Study", "Family"), page.binding.recyclerView.shown().toSet())
    }

    @Test
    fun saveRefusesAnotherFoldersNameInAnyCaseKeepsItsOwnSkipsABlankOneAndTakesAPickedCover() {
        val page = folderPage()
        val grid = page.binding.recyclerView
        grid.tapFolder("Friend", R.id.ivMore)
        clickMenuItem(R.id.moreRename)
        // "work" clashes with the existing "Work" despite the case, so a toast shows and the
        // dialog stays open for the next try.
        page.modifyDialog().fillAndSave("work")
        assertEquals(App.instance.getString(R.string.folder_name_already_exists), ShadowToast.getTextOfLatestToast())
        // Saving the folder's own name is allowed. Swatch 5 is expected to be stored as the raw
        // colour "#64ACDB", and the dialog closes.
        page.modifyDialog().fillAndSave("Friend", swatch = 5)
        assertEquals("#64ACDB", stored().single { it.name == "Friend" }.rawColor)
        assertTrue(page.childFragmentManager.fragments.none { it is ModifyFolderFragment })

        page.binding.ivAdd.performClick(); settle()
        val dialog = page.modifyDialog()
        // A name of only spaces saves nothing, so the count stays at eight.
        dialog.fillAndSave("   ")
        assertEquals(8, stored().size)
        // A 4×4 PNG in the cache directory serves as the image the device picker returns.
        val picked = File(App.instance.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        dialog.binding.itemList.row(7, R.id.ivSticker).performClick() // the last tile picks an image from the device
        // The request is read from main, the host activity. The result goes back through
        // receiveResult as RESULT_OK with a file URI.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle()
        dialog.fillAndSave("Holiday")
        val cover = File(stored().single { it.name == "Holiday" }.coverImage)
        // The stored coverImage must point to a real file with the same bytes as the picked image.
        assertTrue(cover.isFile && cover.readBytes().contentEquals(picked.readBytes()))

        grid.tapFolder("Holiday", R.id.ivMore)
        clickMenuItem(R.id.moreDelete)
        // tvNegative cancels the confirmation, so Holiday stays in the grid.
        page.childFragmentManager.fragments.filterIsInstance<AppDialogFragment>().single().binding.tvNegative.performClick()
        settle()
        assertTrue("Holiday" in grid.shown())
    }

    @Test
    fun anEmptyFolderShowsItsEmptyStateAndTheSecretCategoryWithoutAPasswordAsksForOneAndClosesWhenCancelled() {
        // The tap uses the default ivPreview target. open then builds the activity from the intent
        // main recorded.
        folderPage().binding.recyclerView.tapFolder("Beauty")
        val beauty = open(shadowOf(main).nextStartedActivity) as FolderDetailActivity
        assertEquals(View.VISIBLE, beauty.binding.emptyView.visibility)

        settingsPage().itemSecret.binding.root.performClick(); idle()
        val secret = open(shadowOf(main).nextStartedActivity) as FolderDetailActivity
        // The looper advances 600 ms, more than idle's 200 ms default, before the password dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val password = secret.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()
        password.binding.tvCancel.performClick(); idle()
        // Cancelling the password prompt is expected to finish the secret screen.
        assertTrue(secret.isFinishing)
    }
}
