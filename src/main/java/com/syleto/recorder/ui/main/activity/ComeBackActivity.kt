/*
 * Acts as the launch gate. It routes shortcut links and no-ad requests straight to MainActivity.
 * On a fresh start it records the install time, applies the saved language and loads an app-open
 * ad, then shows the premium screen, starts a countdown or goes to main. goToMain is the single
 * exit that forwards the theme and recording flags, guarded so it runs once. The countdown is kept
 * in countDownTimer so onDestroy can cancel it.
 */
package com.syleto.recorder.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.ads.config.AdManagerImpl
import functional.AdManager
import callback.ComeBackTimer
import ui.ComeBackToIntro
import ui.comeBackCoroutine
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.App
import com.syleto.recorder.model.extension.putExtras
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProgressBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.KeyboardUtils.Companion.setAppLocale
import app.premium.listeners.PremiumEventType
import java.util.Calendar

@AndroidEntryPoint
class ComeBackActivity :
    Hilt_ComeBackActivity<ProgressBinding, BaseViewModel>(BaseViewModel::class) {
    @Inject
    lateinit var adManager: AdManager

    private val changeTheme by lazy { intent.getBooleanExtra("CHANGE_THEME", false) }

    private val settings: PreferencesStore by lazy { App.instance.settings }

    var countDownTimer: CountDownTimer? = null

    /**
     * Chooses which of the two ComeBackTimer variants onCreate starts for non-premium users; it is
     * read once, then cached.
     */
    private val useShortTimer by lazy { (settings as PreferencesSettings).isFirstOpen == true }

    private var splashShown = false

    override fun getLayoutId(): Int = R.layout.activity_come_back

    override fun setupViews() {
    }

    private var navigated = false
    /**
     * The navigated flag makes repeated calls a no-op, so MainActivity is started once per
     * activity instance however many paths reach here.
     */
    fun goToMain() {
        if (this.navigated) {
            return
        }
        this.navigated = true

        val stopRecord = intent.getBooleanExtra("STOP_RECORD", false)
        val reachLimit = intent.getBooleanExtra("REACH_LIMIT", false)

        val mainIntent = Intent(this, MainActivity::class.java)
        // CHANGE_THEME, STOP_RECORD and REACH_LIMIT pass through from this activity's intent
        // unchanged, each defaulting to false.
        mainIntent.putExtras(
            "CHANGE_THEME" to this.changeTheme,
            "STOP_RECORD" to stopRecord,
            "REACH_LIMIT" to reachLimit)
        startActivity(mainIntent)
        finish()
    }

    private fun handleIntent(intent: Intent) {
        if (intent.dataString != null) {
            // Any data string marks the launch as skipping the come-back flow. Only one starting
            // with shortcut_ is forwarded, carrying the whole string under the shortcut_ key.
            App.instance.skipComeBack = true
            val schemePrefix = "shortcut_"
            if (intent.dataString!!.startsWith(schemePrefix)) {
                val shortcutIntent = Intent(this, MainActivity::class.java)
                shortcutIntent.putExtras("shortcut_" to intent.dataString)
                startActivity(shortcutIntent)

                finish()
            }
        }
        val isNotShowAppOpenADS = intent.getBooleanExtra("IS_NOT_SHOW_OPEN_APP_ADS", false)
        // With this flag set, MainActivity is opened with no extras and this screen closes.
        if (isNotShowAppOpenADS) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtras()
            startActivity(mainIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // comeBackCoroutine runs in lifecycleScope, so it is cancelled along with this activity.
        lifecycleScope.launch(Dispatchers.Main) {
            comeBackCoroutine(this@ComeBackActivity)
        }

        // Reset before handleIntent so that only the current intent can set it back to true.
        App.instance.skipComeBack = false
        val intent = intent
        handleIntent(intent)

        // Setup runs only on first creation; after recreation the saved state skips the locale, ad
        // and routing steps.
        if (savedInstanceState == null) {
            // Zero means no install time has been stored yet, so it is stamped once and kept
            // afterwards.
            if ((this.settings as PreferencesSettings).installTime == 0L) {
                (this.settings as PreferencesSettings).installTime = Calendar.getInstance().timeInMillis
            }
            this.applicationContext.setAppLocale((this.settings as PreferencesSettings).currentCodeLang, "")
            this.baseContext.setAppLocale((this.settings as PreferencesSettings).currentCodeLang, "")
            this.setAppLocale((this.settings as PreferencesSettings).currentCodeLang, "")

            // handleIntent may already have finished this activity; stopping here avoids loading
            // an ad or routing a second time.
            if (isFinishing) {
                return
            }
            (this.adManager as AdManagerImpl).appOpenAdManager.loadAd(this) {}
            // The local isFirstOpen is true when the stored isFirstOpen flag is false, and in that
            // case both branches below show the premium screen.
            val isFirstOpen = !(this.settings as PreferencesSettings).isFirstOpen
            this.binding.progressBar.min = 0
            this.binding.progressBar.max = 10000

            val isNotShowAppOpenADS = intent.getBooleanExtra("IS_NOT_SHOW_OPEN_APP_ADS", false)
            // Users who are not premium, have not purchased and did not ask to skip ads get a
            // countdown when the local isFirstOpen is false: variant 0 when useShortTimer holds, 1
            // otherwise. All other users skip the countdown and go to main directly.
            if (!App.instance.isPremiumUser() && !(this.settings as PreferencesSettings).isPurchased && !isNotShowAppOpenADS) {
                if (isFirstOpen) {
                    App.instance.showPremium(
                        supportFragmentManager,
                        PremiumEventType.SPLASH_SELECT_PREMIUM,
                        ComeBackToIntro(this)
                    )
                } else {
                    if (this.useShortTimer) {
                        countDownTimer = ComeBackTimer(this, 0).start()
                    } else {
                        countDownTimer = ComeBackTimer(this, 1).start()
                    }
                }
            } else {
                if (isFirstOpen) {
                    App.instance.showPremium(
                        supportFragmentManager,
                        PremiumEventType.SPLASH_SELECT_PREMIUM,
                        ComeBackToIntro(this)
                    )
                } else {
                    goToMain()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels any running countdown and drops the reference before the base teardown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to the existing instance gets the same shortcut and no-ad routing
        // as the first one.
        handleIntent(intent)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
