/*
 * Checks the premium gate against the billing test store. A free user is shown the premium dialog,
 * and the app counts them as premium only after a test purchase completes.
 */
package com.syleto.recorder.model.billing

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Each step idles for 500 ms of looper time, a shorter wait than a full second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @After
    fun reset() {
        // Removes test purchases and refreshes, so the next test starts as a free user.
        BillingClient.resetTestStore()
        kotlinx.coroutines.runBlocking { App.instance.billingManager.refreshPurchases(false) }
    }

    @Test
    fun aFreeUserGetsThePremiumDialogAndOnlyACompletedPurchaseMakesThemPremium() {
        val app = App.instance
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertFalse(app.isPremiumUser())

        var result: Boolean? = null
        app.showPremium(main.supportFragmentManager) { result = it }
        idle()
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().size)
        assertFalse(app.isPremiumUser())

        BillingClient.completeTestPurchase("voicerecorder.yearly")
        // The purchase is noticed later, so up to 20 idles wait for it.
        repeat(20) { if (!app.isPremiumUser()) idle() }
        assertTrue(app.isPremiumUser())
        // For a premium user the callback runs at once with true, before any idle.
        app.showPremium(main.supportFragmentManager) { result = it }
        assertEquals(true, result)
    }
}
