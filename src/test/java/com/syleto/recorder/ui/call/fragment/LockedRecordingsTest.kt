/*
 * Checks the lock on a recording past the free quota, with the free count set to 5. A saved memo
 * with unlocked = false shows the premium badge, and a tap opens the watch-video dialog. Pressing
 * play there closes the dialog without opening the detail screen or unlocking the stored record.
 * After a yearly test purchase, the app reports a premium user, the stored record turns premium
 * and the badge hides. The same tap then starts RecorderDetailActivity.
 */
package com.syleto.recorder.ui.call.fragment

import android.view.View
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.ListTestSupport.dao
import com.syleto.recorder.ui.call.fragment.ListTestSupport.idle
import com.syleto.recorder.ui.call.fragment.ListTestSupport.managerTab
import com.syleto.recorder.ui.call.fragment.ListTestSupport.names
import com.syleto.recorder.ui.call.fragment.ListTestSupport.save
import com.syleto.recorder.ui.call.fragment.ListTestSupport.waitFor
import com.syleto.recorder.ui.voice.fragment.WatchVideoDialog
import com.voicerecoder.syleto.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockedRecordingsTest {
    /**
     * Runs both before and after the test, so it starts from the state resetSharedState sets up
     * and hands that state on to the next test.
     */
    @Before
    @After
    fun reset() = ListTestSupport.resetSharedState()

    @Test
    fun aRecordingPastTheFreeQuotaAsksForAVideoWhichFailsAndPremiumUnlocksIt() {
        // The quota is set before the memo is saved and the tab is built, so the list is loaded
        // under it.
        App.instance.settings.currentRecordingsFree = 5
        val memo = save("Sixth memo", 10, unlocked = false)
        val tab = managerTab()
        assertTrue(waitFor { names(tab.binding.rvList).size == 1 })
        // These are functions rather than values: each check re-reads the row and the stored
        // record, so checks after the purchase see them as they are then.
        fun row() = ListTestSupport.rowAt(tab.binding.rvList, 0).binding.root
        // True if any intent the tab's activity started names RecorderDetailActivity as its
        // component.
        fun detailOpened() = ListTestSupport.started(tab.requireActivity()).any { it.component?.className == RecorderDetailActivity::class.java.name }
        fun stored() = runBlocking { RecorderRepository(dao()).getRecorderById(memo.id) }
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.ivPremium)!!.visibility)

        row().findViewById<View>(R.id.clItem)!!.performClick()
        idle()
        // single() fails the test if the tab holds no watch-video dialog or more than one.
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<WatchVideoDialog>().single()
        dialog.binding.playVideoButton.performClick()
        ListTestSupport.settle()
        // The reward ad stand-in has no fill: no reward, so the recording stays locked and no detail opens.
        assertFalse(dialog.isAdded)
        assertFalse(detailOpened())
        assertFalse(stored().isPremium)

        // The three waits run in order: premium user, stored premium flag, hidden badge. Only
        // after all three is the row tapped again.
        BillingClient.completeTestPurchase("voicerecorder.yearly")
        assertTrue(waitFor { App.instance.isPremiumUser() })
        assertTrue(waitFor { stored().isPremium })
        assertTrue(waitFor { row().findViewById<View>(R.id.ivPremium)!!.visibility == View.GONE })
        row().findViewById<View>(R.id.clItem)!!.performClick()
        idle()
        assertTrue(detailOpened())
    }
}
