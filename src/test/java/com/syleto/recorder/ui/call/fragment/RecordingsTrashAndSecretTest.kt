/*
 * Follows a recording out of the Manager list into the trash and secret folders, each opened as
 * FolderDetailActivity with a RecordingCategory extra. The trash test deletes a memo after a
 * confirmation, restores it, deletes it again and then removes it for good. At each step it checks
 * the list, the trash screen, the file on disk and the repository. The secret test sets a new
 * password to open the secret folder, then takes the memo out of secret and expects it back in the
 * list. The tab and the folder activity stay alive together, so each change is checked on both
 * screens.
 */
package com.syleto.recorder.ui.call.fragment

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment

/** The row actions that end in the trash and secret folders: trash, restore, delete forever, secret off. */
@RunWith(RobolectricTestRunner::class)
class RecordingsTrashAndSecretTest {
    /**
     * Runs both before and after each test, so every test starts from, and leaves behind, the
     * state resetSharedState sets up.
     */
    @Before
    @After
    fun reset() = ListTestSupport.resetSharedState()

    /**
     * setup() drives the activity through create, start and resume. The category travels as the
     * "SETTING_ACTION" extra.
     */
    private fun folderScreen(category: RecordingCategory): FolderDetailActivity =
        Robolectric.buildActivity(FolderDetailActivity::class.java, Intent(App.instance, FolderDetailActivity::class.java).putExtra("SETTING_ACTION", category)).setup().get()

    @Test
    fun trashThenRestoreThenDeleteForeverRemovesTheRowAndTheFile() {
        val memo = save("Old memo", 10)
        // The file handle is taken up front, so its absence can be checked after the final delete.
        val file = memo.getFile(App.instance)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 1 })

        rowMenu(tab.binding.rvList, 0, R.id.moreDelete)
        // The confirmation shows only the texts the code gave it: a title and its two buttons, no icon.
        val asked = tab.childFragmentManager.fragments.filterIsInstance<AppDialogFragment>().single().binding
        // Only visible TextViews directly under the dialog root are compared, in order. Any extra
        // visible text, or texts in a different order, fails the check.
        assertEquals(listOf(R.string.are_you_sure_you_want_to_delete_this_file, R.string.cancel, R.string.delete).map { App.instance.getString(it) },
            (asked.root as ViewGroup).children.filterIsInstance<TextView>().filter { it.isVisible }.map { it.text.toString() }.toList())
        assertFalse(asked.ivTitle.isVisible)
        confirm(tab.childFragmentManager)
        assertTrue(waitFor { names(tab.binding.rvList).isEmpty() })
        // The row leaves the list but the record is still in getTrash, so this first delete only
        // moves it to the trash.
        assertTrue(runBlocking { repository().getTrash() }.any { it.id == memo.id })

        val trash = folderScreen(RecordingCategory.TRASH)
        assertTrue(waitFor { names(trash.binding.recyclerView) == listOf("Old memo") })
        rowMenu(trash.binding.recyclerView, 0, R.id.moreRestore)
        assertTrue(waitFor { names(tab.binding.rvList) == listOf("Old memo") })
        assertTrue(waitFor { names(trash.binding.recyclerView).isEmpty() })
        // Restoring clears deletedAt and returns the row to the Manager list.
        assertTrue(stored(memo).deletedAt == null)

        rowMenu(tab.binding.rvList, 0, R.id.moreDelete)
        confirm(tab.childFragmentManager)
        assertTrue(waitFor { names(trash.binding.recyclerView) == listOf("Old memo") })
        rowMenu(trash.binding.recyclerView, 0, R.id.moreDeleteTrash)
        // The delete-forever confirmation is looked up in the trash activity's own fragment
        // manager, not in the tab's.
        confirm(trash.supportFragmentManager)
        // The message lists any names still shown, should the trash fail to empty.
        assertTrue("list: ${names(trash.binding.recyclerView)}", waitFor { names(trash.binding.recyclerView).isEmpty() })
        assertFalse(file.exists())
        // The record must be gone from both the trash and the VOICE recordings, not just hidden.
        assertTrue(runBlocking { repository().getTrash() + repository().getRecorders(listOf(CallType.VOICE)) }.none { it.id == memo.id })
    }

    @Test
    fun removeFromSecretInTheSecretFolderBringsTheRecordingBackToTheList() {
        val memo = save("Private memo", 10, secret = true)
        val tab = managerTab()
        // A fixed settle is used rather than waitFor because the expected result is an empty list.
        // An empty list would already hold before any load, so waiting for it would prove nothing.
        ListTestSupport.settle()
        assertTrue(names(tab.binding.rvList).isEmpty())

        val secret = folderScreen(RecordingCategory.SECRET)
        // The wait gives the password dialog time to be added before it is looked up.
        ListTestSupport.settle()
        // The secret folder first asks for its password (a new one here).
        val password = secret.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()
        password.binding.etNewPassword.setText("2468")
        password.binding.etConfirmPassword.setText("2468")
        password.binding.tvSave.performClick()
        assertTrue(waitFor { names(secret.binding.recyclerView) == listOf("Private memo") })

        // moreRemove in the secret folder clears isSecret, and the Manager list picks the row up
        // again.
        rowMenu(secret.binding.recyclerView, 0, R.id.moreRemove)
        assertTrue(waitFor { names(tab.binding.rvList) == listOf("Private memo") })
        assertFalse(stored(memo).isSecret)
    }
}
