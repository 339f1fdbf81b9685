/*
 * Robolectric tests walk the first run from the launcher through privacy, the come-back screen and
 * its offer, the intro pages and the language choice to the main screen, both online and offline,
 * and check the privacy link. next() joins the steps: it asserts the class of the intent the
 * previous screen started, builds that activity from it and idles. Both runs share firstRun, which
 * differs only in network state and in the number of offers expected.
 */
package com.syleto.recorder.ui.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.text.style.ClickableSpan
import androidx.fragment.app.Fragment
import com.syleto.recorder.App
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.setting.activity.LanguageActivity
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment
import com.voicerecoder.syleto.R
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
class FirstRunTest {
    /**
     * 300 ms of looper time per idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Takes the next intent from started, asserts it targets type and builds that activity through
     * setup from it; the !! fails the test if the intent names no component.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun aFirstRunGoesThroughPrivacyOfferIntroAndLanguageToMain() = firstRun(offline = false)

    @Test
    fun anOfflineFirstRunGoesOnWhenTheOfferClosesItself() = firstRun(offline = true)

    private fun firstRun(offline: Boolean) {
        val app = App.instance
        // A null active network makes the device look offline.
        if (offline) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Granting record and notification permissions up front keeps permission prompts out of
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // isFirstOpen starts false and is expected to turn true only after the language choice.
        assertFalse(app.settings.isFirstOpen)
        // The launcher's intent, so the splash starts as it would from the home screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        val privacy = next(splash, PrivacyActivity::class.java)
        privacy.binding.continueButton.performClick()
        assertTrue(privacy.isFinishing)

        val comeBack = next(privacy, ComeBackActivity::class.java)
        // Offline, the offer has closed itself while the come-back screen settled.
        val offer = comeBack.supportFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>()
        // Online one PremiumDialogFragment is showing; offline none is left.
        assertEquals(if (offline) 0 else 1, offer.size)
        // Closes each offer found; with none offline this does nothing.
        offer.forEach { it.binding.closeButton.performClick() }
        idle()

        val intro = next(comeBack, IntroActivity::class.java)
        val pages = intro.binding.viewPager.adapter!!.itemCount
        // More than one page is needed so the next button can move through pages before it leaves
        // the intro.
        assertTrue(pages > 1)
        // pages - 1 taps reach the last page, e.g. with 3 pages two taps go from 0 to 2; the tap
        // after the checks leaves the intro.
        repeat(pages - 1) { intro.binding.tvNext.performClick() }
        assertEquals(pages - 1, intro.binding.viewPager.currentItem)
        assertEquals(intro.viewModel.items.last().content, intro.binding.tvContent.text.toString())
        intro.binding.tvNext.performClick()

        val language = next(intro, LanguageActivity::class.java)
        val rows = language.binding.recyclerView
        assertTrue(rows.adapter!!.itemCount > 1)
        // The first choice can't be skipped with back.
        assertEquals(View.GONE, language.binding.includeToolbar.backIcon.visibility)
        // Row 1, the second language, is picked and the toolbar's right text confirms it; the
        // saved code is checked against that row.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ctContainer)!!.performClick()
        language.binding.includeToolbar.rightText.performClick()
        idle()
        assertTrue(app.settings.isFirstOpen)
        assertEquals(language.viewModel.languages[1].code, app.settings.currentCodeLang)
        // The first open goes on to a recording of its own.
        val main = next(language, MainActivity::class.java)
        // 1.5 s of looper time lets the main screen open its recorder dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // Collects every fragment with all its children, since the recorder dialog may sit in a
        // child fragment manager.
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        assertEquals(1, all(main.supportFragmentManager.fragments).filterIsInstance<VoiceRecorderDialogFragment>().size)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyInTheWebView() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val text = privacy.binding.policyText.text as Spanned
        // single() asserts the policy text carries exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The span must cover the policy string exactly.
        assertEquals(privacy.getString(R.string.pprivacy_policy), text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        link.onClick(privacy.binding.policyText)
        val web = next(privacy, WebViewActivity::class.java)
        // The web view must have loaded the policy address.
        assertEquals("https://privacy-policy.example/", shadowOf(web.binding.webView).lastLoadedUrl)
        // The privacy screen stays open beneath the web view.
        assertFalse(privacy.isFinishing)
    }
}
