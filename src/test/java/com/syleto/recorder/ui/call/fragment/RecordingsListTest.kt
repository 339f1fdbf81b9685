/*
 * Exercises the Manager tab's list of saved voice recordings. It covers the default order,
 * reloading on a RecorderChangedEvent, the sort menu behind the tab layout's middle icon, the
 * prompt shown with no recordings versus the list's own empty view, and search from the bottom
 * icon. Each test saves its rows, opens the tab with managerTab and compares the row names read
 * from the adapter. Results load asynchronously, so every check on the list is wrapped in waitFor.
 * Shared state is reset before each test.
 */
package com.syleto.recorder.ui.call.fragment

import android.view.View
import com.syleto.recorder.ui.call.fragment.ListTestSupport.clickMenuItem
import com.syleto.recorder.ui.call.fragment.ListTestSupport.folders
import com.syleto.recorder.ui.call.fragment.ListTestSupport.managerTab
import com.syleto.recorder.ui.call.fragment.ListTestSupport.names
import com.syleto.recorder.ui.call.fragment.ListTestSupport.save
import com.syleto.recorder.ui.call.fragment.ListTestSupport.waitFor
import com.syleto.recorder.ui.main.widget.SearchView
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import com.voicerecoder.syleto.R
import event.RecorderChangedEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingsListTest {
    @Before
    fun reset() = ListTestSupport.resetSharedState()

    @Test
    fun theManagerTabListsSavedRecordingsNewestFirstAndReloadsWhenTheyChange() {
        // The expected order follows the second argument ascending: alpha 10, Gamma 20, Beta 30.
        // Delta, saved later with 5, moves to the front.
        save("Beta", 30); save("alpha", 10); save("Gamma", 20)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 3 })
        assertEquals(listOf("alpha", "Gamma", "Beta"), names(tab.binding.rvList))

        save("Delta", 5)
        // The event is posted by hand after the save; the test expects the tab to reload on the
        // event and put Delta first.
        EventBus.getDefault().post(RecorderChangedEvent())
        assertTrue(waitFor { names(tab.binding.rvList).size == 4 })
        assertEquals("Delta", names(tab.binding.rvList).first())
    }

    @Test
    fun theSortMenuOrdersByNameFolderFavouriteAndDate() {
        // Only the first two folders are used: Gamma goes into the first, alpha and Beta into the
        // second.
        val (first, second) = folders()
        save("Beta", 30, folder = second); save("alpha", 10, favourite = true, folder = second); save("Gamma", 20, folder = first)
        val tab = managerTab()
        val voice = tab.requireParentFragment() as VoiceRecorderFragment
        // The menu is opened afresh from the middle icon for each choice, and the check waits
        // until the names match exactly.
        fun sortBy(id: Int, expected: List<String>) {
            voice.binding.tabLayoutVoice.middleIcon.performClick()
            clickMenuItem(id)
            assertTrue(waitFor { names(tab.binding.rvList) == expected })
        }
        sortBy(R.id.sortName, listOf("alpha", "Beta", "Gamma"))
        // Folder order puts Gamma, from the first folder, ahead of the second folder's rows.
        // Within that folder alpha (10) comes before Beta (30).
        sortBy(R.id.sortFolder, listOf("Gamma", "alpha", "Beta"))
        // The favourites sort also filters: only alpha was saved with favourite = true.
        sortBy(R.id.sortFavorites, listOf("alpha"))
        // Sorting by date brings back all three rows in the same order as the default list.
        sortBy(R.id.sortDate, listOf("alpha", "Gamma", "Beta"))
    }

    @Test
    fun withNoRecordingsThePromptAndItsButtonShowThenAnEmptySortShowsTheEmptyView() {
        val tab = managerTab()
        val voice = tab.requireParentFragment() as VoiceRecorderFragment
        // With nothing saved, the prompt inside nestedScrollView shows and the list's emptyView
        // stays hidden.
        assertTrue(waitFor { tab.binding.nestedScrollView.visibility == View.VISIBLE })
        assertEquals(View.GONE, tab.binding.emptyView.visibility)
        assertTrue(tab.binding.tvEmpty.isShown)
        // Tapping the prompt is expected to switch the parent pager to its first page.
        tab.binding.tvEmpty.performClick()
        ListTestSupport.settle()
        assertEquals(0, voice.binding.pager.currentItem)

        // Recordings exist, none of them a favourite: the list's own empty view, not the prompt.
        save("Plain memo", 10)
        // The favourites sort over a list with no favourites swaps the prompt for the list's
        // emptyView.
        voice.binding.tabLayoutVoice.middleIcon.performClick()
        clickMenuItem(R.id.sortFavorites)
        assertTrue(waitFor { tab.binding.emptyView.visibility == View.VISIBLE })
        assertEquals(View.GONE, tab.binding.nestedScrollView.visibility)
    }

    @Test
    fun searchFindsRecordingsByPartOfTheNameAsYouType() {
        save("Morning memo", 30); save("Evening talk", 10)
        val tab = managerTab()
        val voice = tab.requireParentFragment() as VoiceRecorderFragment
        voice.binding.tabLayoutVoice.bottomIcon.performClick()
        ListTestSupport.settle()
        // The search dialog is a child of the parent VoiceRecorderFragment, not of the tab, so it
        // is looked up there.
        val search = voice.childFragmentManager.fragments.filterIsInstance<RecorderSearchDialogFragment>().single()
        // The cast to the app's SearchView gives access to its inner binding and the edit field
        // the user types in.
        val field = (search.binding.emptyState.searchView as SearchView).searchBinding.edtSearch
        field.setText("memo")
        // "memo" matches part of "Morning memo" but nothing in "Evening talk". A text matching no
        // name leaves the results empty.
        assertTrue(waitFor { names(search.binding.recyclerView) == listOf("Morning memo") })
        field.setText("nothing like it")
        assertTrue(waitFor { names(search.binding.recyclerView).isEmpty() })
    }
}
