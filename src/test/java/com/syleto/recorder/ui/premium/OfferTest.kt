/*
 * Robolectric tests of the offers a free user sees: the special offer on the fourth start, the
 * gift on the record screen with its countdown and first-year offer, and no offer at all once the
 * user is premium. Before each test the store is reset and loaded with prices, including a
 * first-year subscription offer with two pricing phases, and after each it is cleared so the next
 * test starts with a free user. Waits go through PremiumTestSupport because billing answers arrive
 * asynchronously.
 */
package com.syleto.recorder.ui.premium

import android.view.View
import androidx.fragment.app.Fragment
import app.premium.listeners.OfferType
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import com.syleto.recorder.databinding.ItemGiftViewBinding
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.activity.SplashActivity
import com.syleto.recorder.ui.premium.fragment.FirstYearDiscountDialog
import com.syleto.recorder.ui.premium.fragment.SpecialOfferDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferTest {
    private val s = PremiumTestSupport

    @Before
    fun prices() {
        // installTime is now, so time-based checks count from this moment; two days of looper time
        // later the gift is gone.
        App.instance.settings.installTime = System.currentTimeMillis()
        // Prices are in micros as in the billing library, so 29_990_000 is $29.99; the first-year
        // offer's phases, $14.99 then $29.99 each over P1Y, give the half-price discount checked
        // later.
        s.freeUserWithPrices(
            "voicerecorder.lifetimediscount" to Triple(29_990_000L, "$29.99", "USD"),
            "voicerecorder.lifetime" to Triple(59_990_000L, "$59.99", "USD"),
            offers = mapOf("voicerecorder.firstyeardiscount" to mutableMapOf(
                "firstyeardiscount" to listOf(Triple(14_990_000L, "$14.99", "P1Y"), Triple(29_990_000L, "$29.99", "P1Y")))),
        )
    }

    @After
    fun reset() = s.reset()

    /**
     * Flattens fragments together with all their children.
     */
    private fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** A later run of the app, counted as its [openTimes]th start, from the launcher to the main screen. */
    private fun startAt(openTimes: Int): MainActivity {
        val app = App.instance
        // isFirstOpen true sends the splash straight to main instead of the first-run screens.
        app.settings.isFirstOpen = true
        // openTimes is set directly so this start counts as the given one.
        app.settings.openTimes = openTimes
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        s.idle()
        // MainActivity is built from the intent the splash started.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get().also { s.idle() }
    }

    @Test
    fun theFourthStartShowsTheSpecialOfferAndTheThirdDoesNot() {
        // A fresh app has counted one start.
        assertEquals(1, App.instance.settings.openTimes)
        val third = startAt(3)
        // The third start shows no special offer anywhere among the fragments.
        assertTrue(all(third.supportFragmentManager.fragments).none { it is SpecialOfferDialogFragment })
        val fourth = startAt(4)
        // waitFor throws if the offer never appears within its tries, so this line is the
        // assertion.
        s.waitFor { fourth.supportFragmentManager.fragments.filterIsInstance<SpecialOfferDialogFragment>().firstOrNull() }
    }

    @Test
    fun withoutTheFirstYearOfferInTheStoreTheGiftOpensNoFirstYearOffer() {
        // Reloading the store with only the lifetime discount leaves the first-year product out.
        s.freeUserWithPrices("voicerecorder.lifetimediscount" to Triple(29_990_000L, "$29.99", "USD"))
        val main = startAt(2)
        val gift = s.waitFor { all(main.supportFragmentManager.fragments).filterIsInstance<VoiceRecorderFragment>().firstOrNull() }.binding.gift
        // Polls until the gift is visible, since it does not show at once.
        s.waitFor { gift.visibility.takeIf { it == View.VISIBLE } }
        gift.performClick()
        s.idle()
        // Without the first-year product the gift click opens no FirstYearDiscountDialog.
        assertTrue(all(main.supportFragmentManager.fragments).none { it is FirstYearDiscountDialog })
    }

    @Test
    fun theGiftCountsDownOpensTheFirstYearOfferAndHidesWhenTimeIsUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val voice = s.waitFor { all(main.supportFragmentManager.fragments).filterIsInstance<VoiceRecorderFragment>().firstOrNull() }
        val gift = voice.binding.gift
        s.waitFor { gift.visibility.takeIf { it == View.VISIBLE } }
        assertEquals("47", (gift.binding as ItemGiftViewBinding).tvTitle.text.toString())

        var closed: Any? = null
        gift.performClick()
        val offer = s.waitFor { all(main.supportFragmentManager.fragments).filterIsInstance<FirstYearDiscountDialog>().firstOrNull() }
        // The title fills in later; polled until it shows the first phase's $14.99.
        s.waitFor { offer.binding.tvTitle.text.takeIf { "$14.99" in it } }
        assertTrue(offer.binding.tvOriginal.text.contains("$29.99"))
        // $14.99 against the $29.99 phase is half off, shown as 50% and OFF on two lines.
        assertEquals("50%\nOFF", offer.binding.tvSaleOff.text.toString())
        // llTab starts a purchase that nobody completes, so the user stays free and the dialog
        // stays open.
        offer.binding.llTab.performClick()
        s.idle(); Thread.sleep(200); s.idle()
        assertFalse(App.instance.isPremiumUser())
        assertTrue(offer.isAdded)
        offer.binding.ivClose.performClick()
        s.idle()
        assertTrue(all(main.supportFragmentManager.fragments).none { it is FirstYearDiscountDialog })

        // Two days of looper time runs the countdown out and the gift hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2))
        assertEquals(View.GONE, gift.visibility)
    }

    @Test
    fun theSpecialOfferShowsTheLifetimeDiscountAndNoOfferReachesAPremiumUser() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = main.supportFragmentManager
        // Passed false, the call shows no special offer; the call with true below does.
        App.instance.showSpecialOffer(fm, false, OfferType.OPEN_APP)
        s.idle()
        assertTrue(fm.fragments.none { it is SpecialOfferDialogFragment })
        App.instance.showSpecialOffer(fm, true, OfferType.OPEN_APP)
        val special = s.waitFor { fm.fragments.filterIsInstance<SpecialOfferDialogFragment>().firstOrNull() }
        // Polls until some text shows the $29.99 lifetime discount; against $59.99 that rounds to
        // 50%.
        s.waitFor { s.texts(special.binding.root).takeIf { it.any { t -> "$29.99" in t } } }
        assertTrue(s.texts(special.binding.root).any { "50%" in it })
        special.binding.priceText.performClick()
        s.idle(); Thread.sleep(200); s.idle()
        assertFalse(App.instance.isPremiumUser())
        assertTrue(special.isAdded)

        // Completing the lifetime discount purchase in the store makes the user premium and closes
        // the dialog.
        BillingClient.completeTestPurchase("voicerecorder.lifetimediscount", BillingClient.ProductType.INAPP)
        s.waitFor { App.instance.isPremiumUser().takeIf { it } }
        s.waitFor { special.isAdded.takeIf { !it } }
        // For a premium user neither offer appears and the recorder screen's gift stays hidden.
        App.instance.showFirstYearDiscount(fm, type = OfferType.RECORD_SUCCEED_FIRST_TIME)
        App.instance.showSpecialOffer(fm, true, OfferType.OPEN_APP)
        s.idle()
        assertTrue(fm.fragments.none { it is FirstYearDiscountDialog || it is SpecialOfferDialogFragment })
        val voice = all(fm.fragments).filterIsInstance<VoiceRecorderFragment>().first()
        assertEquals(View.GONE, voice.binding.gift.visibility)
    }
}
