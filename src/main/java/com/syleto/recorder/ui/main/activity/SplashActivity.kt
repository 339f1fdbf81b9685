/*
 * Entry screen that routes each fresh start: it records the install time if none is set, applies
 * the saved language, and opens either MainActivity or PrivacyActivity depending on isFirstOpen,
 * finishing itself either way. The two recording flags from its intent are forwarded to
 * MainActivity. Settings come lazily from a SplashThemeFunction initializer through getSettings.
 */
package com.syleto.recorder.ui.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.databinding2.ProgressBarDialogBinding
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.KeyboardUtils.Companion.putExtras
import app.util.KeyboardUtils.Companion.setAppLocale
import app.sensor.DateParser
import ui.SplashThemeFunction
import java.util.Calendar

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ProgressBarDialogBinding, BaseViewModel>(BaseViewModel::class) {
    /**
     * Left empty; the routing is done in onCreate.
     */
    override fun setupViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start routes; a recreated splash does nothing more.
        if (savedInstanceState == null) {
            getSettings().run {
                // A value of 0 counts as unset, so the first launch stores the time and later
                // launches keep it.
                if (installTime == 0L) {
                    installTime = Calendar.getInstance().timeInMillis
                }

                // The saved language is applied to all three contexts before the next screen
                // starts.
                applicationContext.setAppLocale(currentCodeLang, "")
                baseContext.setAppLocale(currentCodeLang, "")
                this@SplashActivity.setAppLocale(currentCodeLang, "")


                // Both default to false and are read here only to be forwarded to MainActivity.
                val isStopRecord = intent.getBooleanExtra("STOP_RECORD", false)
                val isReachLimit = intent.getBooleanExtra("REACH_LIMIT", false)

                // When true, the block given to DateParser.runDelayed with 100 finishes the splash
                // and opens MainActivity. When false, PrivacyActivity starts at once.
                if (isFirstOpen) {
                    DateParser.runDelayed(100) {
                        finish()
                        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
                        putExtras(
                            mainIntent,
                            "STOP_RECORD" to isStopRecord,
                            "REACH_LIMIT" to isReachLimit,
                        )
                        startActivity(mainIntent)
                    }
                } else {
                    val privacyIntent = Intent(this@SplashActivity, PrivacyActivity::class.java)
                    putExtras(privacyIntent)
                    startActivity(privacyIntent)
                    finish()
                }
            }
        }
    }

    /**
     * SplashThemeFunction kind 0 is the lazy initializer; it runs on the first getSettings call.
     */
    private val settingsLazy = lazy(SplashThemeFunction(this, 0))

    val sessionLazy = lazy(SplashThemeFunction(this, 1))

    /**
     * Throws ClassCastException if the initializer returns something other than a
     * PreferencesStore.
     */
    fun getSettings(): PreferencesStore {
        return settingsLazy.value as PreferencesStore
    }

}
