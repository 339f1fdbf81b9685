/*
 * Robolectric test of the come-back screen: a free user sending MainActivity to the background
 * gets ComeBackActivity started, and that screen, with no app-open ad, goes on to MainActivity and
 * finishes. Once a test-store purchase makes the user premium, leaving starts nothing. The
 * androidx startup provider is set up by hand so the process lifecycle follows the activities, and
 * started intents are drained between steps because starts can queue up.
 */
package com.syleto.recorder.ui.main.activity

import android.os.Looper
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComeBackTest {
    /**
     * Each call moves the main looper's clock on by one second and runs what became due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun reset() = BillingClient.resetTestStore()

    @Test
    fun leavingTheAppOpensTheComeBackScreenForAFreeUserOnly() {
        val app = App.instance
        // What the manifest's startup provider does on a device (Robolectric does not run it).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        app.settings.isFirstOpen = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // Drains every intent main started while opening, so the next read sees only what leaving
        // starts.
        while (shadowOf(main).nextStartedActivity != null) Unit

        assertTrue(app.isInForeground)
        controller.pause().stop(); idle()
        assertFalse(app.isInForeground)
        val comeBack = shadowOf(main).nextStartedActivity
        assertEquals(ComeBackActivity::class.java.name, comeBack.component!!.className)
        // The default given is true, so false here means the extra was set to false, not merely
        // left out.
        assertFalse(comeBack.getBooleanExtra("IS_FIRST_LAUNCH", true))
        // Earlier tests' App objects stay registered on the one process owner and repeat the start.
        while (shadowOf(main).nextStartedActivity != null) Unit

        // Coming back: the screen waits for the app-open ad (none loads) and goes on to main.
        val screen = Robolectric.buildActivity(ComeBackActivity::class.java, comeBack).setup()
        // Seven seconds of looper time lets the screen's wait for an ad run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(MainActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy(); idle()

        BillingClient.completeTestPurchase("voicerecorder.yearly")
        controller.start().resume()
        // The purchase reaches the app asynchronously; up to twenty one-second idles give it time,
        // and the idling stops once the user is premium.
        repeat(20) { if (!app.isPremiumUser()) idle() }
        assertTrue(app.isPremiumUser())
        controller.pause().stop(); idle()
        // A premium user leaving starts nothing, so the queue stays empty.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
