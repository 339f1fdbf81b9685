package com.syleto.recorder.ui.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.databinding2.ProgressBarDialogBinding
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.KeyboardUtils.Companion.setAppLocale
import com.syleto.recorder.model.extension.putExtras
import android.os.Handler
import android.os.Looper
import ui.SplashThemeFunction
import ui.SplashToMainFunction
import java.util.Calendar

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ProgressBarDialogBinding, BaseViewModel>(BaseViewModel::class) {
    override fun setupViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            getSettings().run {
                if (installTime == 0L) {
                    installTime = Calendar.getInstance().timeInMillis
                }

                applicationContext.setAppLocale(currentCodeLang, "")
                baseContext.setAppLocale(currentCodeLang, "")
                this@SplashActivity.setAppLocale(currentCodeLang, "")


                val isStopRecord = intent.getBooleanExtra("STOP_RECORD", false)
                val isReachLimit = intent.getBooleanExtra("REACH_LIMIT", false)

                if (isFirstOpen) {
                    val toMain = SplashToMainFunction(this@SplashActivity, isStopRecord, isReachLimit)
                    Handler(Looper.getMainLooper()).postDelayed({ toMain() }, 100)
                } else {
                    val privacyIntent = Intent(this@SplashActivity, PrivacyActivity::class.java)
                    privacyIntent.putExtras()
                    startActivity(privacyIntent)
                    finish()
                }
            }
        }
    }

    private val settingsLazy = lazy(SplashThemeFunction(this, 0))

    val sessionLazy = lazy(SplashThemeFunction(this, 1))

    fun getSettings(): PreferencesStore {
        return settingsLazy.value as PreferencesStore
    }

}
