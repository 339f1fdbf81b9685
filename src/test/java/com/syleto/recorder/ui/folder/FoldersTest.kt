/*
 * Robolectric tests drive the folder grid, the folder detail screens, the settings category rows
 * and the folder search through the FolderTestSupport helpers, checking what the grid shows
 * against what stored() returns. Each test builds its own page with folderPage() or
 * settingsPage(). The first test runs its steps in order on one page, so each create, refusal,
 * rename and delete works on what the step before left. Clicks that post work are followed by
 * settle() or idle() before anything is asserted.
 */
package com.syleto.recorder.ui.folder

import android.view.View
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.folder.FolderTestSupport.clickMenuItem
import com.syleto.recorder.ui.folder.FolderTestSupport.fillAndSave
import com.syleto.recorder.ui.folder.FolderTestSupport.main
import com.syleto.recorder.ui.folder.FolderTestSupport.modifyDialog
import com.syleto.recorder.ui.folder.FolderTestSupport.row
import com.syleto.recorder.ui.folder.FolderTestSupport.shown
import com.syleto.recorder.ui.folder.FolderTestSupport.tapFolder
import com.syleto.recorder.ui.folder.FolderTestSupport.folderPage
import com.syleto.recorder.ui.folder.FolderTestSupport.idle
import com.syleto.recorder.ui.folder.FolderTestSupport.open
import com.syleto.recorder.ui.folder.FolderTestSupport.save
import com.syleto.recorder.ui.folder.FolderTestSupport.settingsPage
import com.syleto.recorder.ui.folder.FolderTestSupport.settle
import com.syleto.recorder.ui.folder.FolderTestSupport.stored
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.main.activity.AuthActivity
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FoldersTest {
    /**
     * A getter, so each use reads App.instance as it is at that moment instead of keeping one
     * instance from when the test object was built.
     */
    private val app get() = App.instance

    @Test
    fun theGridShowsTheSeededFoldersAndAFolderIsCreatedRefusedRenamedAndDeleted() {
        val page = folderPage()
        val grid = page.binding.recyclerView
        // Newest first: the seeder stamps each row to the second, so a seed that crosses a second changes the order.
        assertEquals(listOf("All", "Work", "Friend", "Love", "Beauty", "Doctor", "Study", "Family").sorted(), grid.shown().sorted())
        // Every seeded folder must use a cover named ic_cover_ plus one digit plus .png and the
        // same green raw colour, so one odd folder fails the whole check.
        assertTrue(page.viewModel.folders.all { it.coverImage.matches(Regex("ic_cover_\\d.png")) && it.rawColor == "#32D756" })
        assertEquals(View.GONE, grid.row(grid.shown().indexOf("All"), R.id.ivMore).visibility) // the All folder has no edit/delete menu

        page.binding.ivAdd.performClick(); settle()
        // Swatch and cover are passed as indices, and the assertion below expects cover 4 to be
        // stored as ic_cover_5.png, so the stored file number is the index plus one.
        page.modifyDialog().fillAndSave("Lectures", swatch = 2, cover = 4)
        assertTrue("Lectures" in grid.shown())
        // single() fails if the name was stored zero times or twice, so this also checks that one
        // save makes exactly one row.
        val lectures = stored().single { it.name == "Lectures" }
        assertEquals("#FFA078" to "ic_cover_5.png", lectures.rawColor to lectures.coverImage)

        page.binding.ivAdd.performClick(); settle()
        // Saving a name that already exists must be refused: the duplicate-name toast shows and
        // the stored count for that name stays at one.
        page.modifyDialog().fillAndSave("Lectures")
        assertEquals(app.getString(R.string.folder_name_already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(1, stored().count { it.name == "Lectures" })
        // The refused save leaves the edit dialog open, so its toolbar back button closes it
        // before the rename begins.
        page.modifyDialog().binding.includedToolbar.ivBack.performClick(); settle()

        grid.tapFolder("Lectures", R.id.ivMore)
        clickMenuItem(R.id.moreRename)
        // The rename dialog opens prefilled with the folder's current name.
        assertEquals("Lectures", page.modifyDialog().binding.nameInput.text.toString())
        page.modifyDialog().fillAndSave("Talks")
        // Matching ids show that the rename updates the existing row instead of adding a new one.
        assertEquals(lectures.id, stored().single { it.name == "Talks" }.id)
        assertTrue("Talks" in grid.shown() && "Lectures" !in grid.shown())

        grid.tapFolder("Talks", R.id.ivMore)
        clickMenuItem(R.id.moreDelete)
        // The delete asks for confirmation in an AppDialogFragment hosted by the page; single()
        // also checks that only one such dialog is open, and tvPositive confirms.
        page.childFragmentManager.fragments.filterIsInstance<AppDialogFragment>().single().binding.tvPositive.performClick()
        settle()
        assertTrue("Talks" !in grid.shown() && stored().none { it.name == "Talks" })
        // Eight is the seeded count, so after one create and one delete the grid is back where it
        // started.
        assertEquals(8, grid.shown().size)
    }

    @Test
    fun aFolderOpensWithItsRecordingsAndTheCategoriesOpenFromSettings() {
        // The Study memo gets a deletion time, so it should show only in the trash and not with
        // the live recordings.
        val work = stored().single { it.name == "Work" }
        // The trailing block sets isFavorite, so that memo should turn up again under favourites.
        save("Meeting", work); save("Call boss", work) { isFavorite = true }
        save("Old memo", stored().single { it.name == "Study" }) { deletedAt = Date() }
        folderPage().binding.recyclerView.tapFolder("Work")
        // Tapping a folder starts FolderDetailActivity by intent; open() builds that activity from
        // the intent so its toolbar and list can be read.
        val folder = open(shadowOf(main).nextStartedActivity) as FolderDetailActivity
        assertEquals("Work", folder.binding.toolbar.nameText.text.toString())
        assertEquals(setOf("Meeting", "Call boss"), folder.binding.recyclerView.shown().toSet())

        val settings = settingsPage()
        // Clicks a settings row, lets the main looper run, then takes the next intent main
        // started; each call uses up that intent.
        fun tap(row: SettingItemView) = row.binding.root.performClick().let { idle(); shadowOf(main).nextStartedActivity }
        val favourites = open(tap(settings.itemFavourite)) as FolderDetailActivity
        assertEquals(app.getString(R.string.favourite) to listOf("Call boss"),
            favourites.binding.toolbar.nameText.text.toString() to favourites.binding.recyclerView.shown())
        val trash = open(tap(settings.itemTrash)) as FolderDetailActivity
        // Only the memo with deletedAt set shows in the trash; the two Work memos, which were not
        // deleted, are absent.
        assertEquals(listOf("Old memo"), trash.binding.recyclerView.shown())

        (app.settings as PreferencesSettings).passSecret = "1234"
        // The secret category asks for its password first.
        assertEquals(AuthActivity::class.java.name, tap(settings.itemSecret).component!!.className)
    }

    @Test
    fun searchingWoFindsWorkWhichOpens() {
        val page = folderPage()
        // The toolbar's right image opens the search as a dialog fragment in the page's child
        // fragment manager.
        page.binding.toolbar.rightImage.performClick(); settle()
        val search = page.childFragmentManager.fragments.filterIsInstance<FolderSearchDialogFragment>().single()
        // Of the seeded names only Work contains these two letters when case is ignored, so the
        // list should hold Work alone, which shows the search matches part of a name.
        search.binding.emptyState.searchView.setText("wo")
        settle()
        assertEquals(listOf("Work"), search.binding.rvList.shown())
        search.binding.rvList.tapFolder("Work")
        // Picking a result starts the detail screen with the folder passed as a Parcelable extra
        // under the key FOLDER.
        assertEquals("Work", shadowOf(main).nextStartedActivity.getParcelableExtra("FOLDER", Folder::class.java)!!.name)
    }
}
