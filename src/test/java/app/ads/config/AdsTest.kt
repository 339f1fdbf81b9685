/*
 * Runs the app's ads under Robolectric for a free user and a premium user. Ads load nothing here,
 * so the banner stays empty and the interstitial fails. A partly stored config is filled from the
 * defaults, and a premium user's banner is gone.
 */
package app.ads.config

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import com.android.billingclient.api.BillingClient
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.activity.MainActivity
import com.voicerecoder.syleto.R
import functional.InterAdCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Runs the main-thread work queued within one second of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun reset() {
        BillingClient.resetTestStore()
        kotlinx.coroutines.runBlocking { App.instance.billingManager.refreshPurchases(false) }
        AdConfigData.instance = null
    }

    @Test
    fun aFreeUsersScreenRunsWithAdsThatLoadNothingAndTheInterstitialReportsItCouldNotShow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val banner = main.findViewById<ViewGroup>(R.id.adContainer)!!
        assertEquals(0, banner.childCount)

        var closed: Any? = null
        val ads = App.instance.adManager as AdManagerImpl
        // The callback gets false when no ad was shown.
        ads.interstitialAd.show(main, InterAdCallback(0) { closed = it })
        idle()
        assertEquals(false, closed)
        assertEquals(false, ads.interstitialAd.isLoaded())
    }

    @Test
    fun theAdConfigFillsWhatIsNotStoredWithTheDefaultsAndAPremiumUserGetsNoBanner() {
        val app = App.instance
        AdConfigData.instance = null
        // Only the banner id is stored, so every other field must come from AdConfigData's
        // defaults.
        app.getSharedPreferences("Ads.Config", Context.MODE_PRIVATE).edit()
            .putString("AdConfig", """{"bannerAdsId":"ca-app-pub-1/2"}""").commit()
        val config = AdConfigLoader().loadConfig(app) as AdConfigData
        assertEquals("ca-app-pub-1/2", config.bannerAdsId)
        assertEquals(AdConfigData().interstitialAdsId, config.interstitialAdsId)
        assertEquals(AdConfigData().rewardedAdsId, config.rewardedAdsId)
        assertTrue(config.isComeBackEnabled())

        BillingClient.completeTestPurchase("voicerecorder.yearly")
        // The purchase lands later, so this polls up to 20 times, idling and sleeping 50 ms each
        // time, until the user is premium.
        repeat(20) { if (!app.isPremiumUser()) { idle(); Thread.sleep(50) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val banner = main.findViewById<ViewGroup>(R.id.adContainer)!!
        assertEquals(0, banner.childCount)
        assertEquals(View.GONE, banner.visibility)
    }
}
