/*
 * Robolectric test of a later start: with isFirstOpen true the splash goes straight to
 * MainActivity, whose bottom bar switches a three-page pager and whose back press opens an
 * ExitDialogFragment. The left action dismisses it and keeps the app open; the right action, even
 * after the activity is recreated, finishes it.
 */
package com.syleto.recorder.ui.main.activity

import android.os.Looper
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.fragment.ExitDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * 200 ms of looper time per idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun aLaterRunOpensTheMainScreenWhoseBarSwitchesPagesAndWhoseBackAsksBeforeQuitting() {
        App.instance.settings.isFirstOpen = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        idle()
        val bar = main.binding.bottomBar
        assertEquals(3, main.binding.pager.adapter!!.itemCount)
        // Each item's type ordinal must equal the pager index it selects, e.g. the item with
        // ordinal 2 shows page 2.
        for (item in bar.data.reversed()) {
            bar.listener!!.onItemClick(item)
            assertEquals(item.type.ordinal, main.binding.pager.currentItem)
        }

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = main.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single()
        // leftAction keeps the app running.
        exit.binding.leftAction.performClick()
        idle()
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // The dialog is kept through a configuration change, and its quit still closes the app.
        val again = controller.recreate().get()
        idle()
        // Finding the dialog in the recreated activity's manager shows it was restored, and
        // rightAction then finishes the activity.
        again.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().single().binding.rightAction.performClick()
        assertTrue(again.isFinishing)
    }
}
