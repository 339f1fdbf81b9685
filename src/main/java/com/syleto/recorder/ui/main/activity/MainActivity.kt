package com.syleto.recorder.ui.main.activity

import adapter.MainPagerAdapter
import ads.AdListener2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import background.BackgroundEvent
import biometric.BillingManager
import bottombar.BottomBarListener
import com.syleto.core.base.activity.BaseActivity
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.setupNotification19h00
import com.syleto.recorder.model.extension.setupNotification9h00
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.isShowPremiumOpenApp
import com.syleto.recorder.model.service.BackupService
import com.syleto.recorder.model.service.SyncMode
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.model.utils.ShortcutHelper
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.main.fragment.ExitDialogFragment
import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainBinding
import extensions.putExtras
import extensions.setAppLocale
import kotlinx.coroutines.launch
import language.LanguageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sensor.DateParser
import screens.MainNavigator
import ui.MainStartupCoroutine
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity<MainBinding, MainViewModel>(MainViewModel::class), BottomBarListener {
    @Inject
    lateinit var eventTracker: EventTracker

    private val shortcutHelper: ShortcutHelper by lazy {
        ShortcutHelper.newInstance(
            this
        )
    }

    private val pagerAdapter: MainPagerAdapter by lazy {
        MainPagerAdapter.newInstance(this)
    }

    override fun setupViews() {
        super.setupViews()

        shortcutHelper.removeOrCreateDynamicShortcut(this)

        intent.getBooleanExtra("IS_SHOW_PREMIUM", true).run {
            eventTracker.logEvent("HOME_VOICE")
            loadBackground()
            binding.bottomBar.setListener(this@MainActivity)
            binding.bottomBar.setData(BillingManager.getBottomBarItems(this@MainActivity))
            binding.pager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 3
                isUserInputEnabled = false
            }

            lifecycleScope.launch {
                MainStartupCoroutine(this@MainActivity).launch()
            }

            intent?.let { shortcutHelper.checkIntent(it, this@MainActivity, MainNavigator(this@MainActivity)) }

            viewModel.premiumState.observe(this@MainActivity) { }

            val store = this@MainActivity.appSharePrefs as PreferencesSettings
            if (store.isSyncBackup) {
                if (store.restoreInfo.isProcessing || (store.isAutoBackup && Calendar.getInstance().timeInMillis > store.latestBackupTime + 5 * 60 * 1000)) {
                    val backupServiceIntent = Intent(this@MainActivity, BackupService::class.java)
                    backupServiceIntent.putExtra("SYNC_MODE", SyncMode.BACKUP)
                    startService(backupServiceIntent)
                }
            }

            setupNotification9h00(this@MainActivity)
            setupNotification19h00(this@MainActivity)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun refresh() {
        viewModel.isPremium.set(BillingManager.getApp().isPremiumUser())
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            intent.getBooleanExtra("IS_FIRST_LAUNCH", false)
            if (appSharePrefs.isShowPremiumOpenApp) {
                App.showPremiumDefault(
                    BillingManager.getApp(),
                    supportFragmentManager,
                    AdListener2.defaultListener
                )
            }
        }
        registerEventBus()

        openRecorderDetail()
    }

    fun openRecorderDetail() {
        intent?.let {
            it.extras?.run {
                val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("RECORDER", Recorder::class.java)
                } else {
                    getParcelable<Parcelable>("RECORDER") as? Recorder
                }

                recorder?.let {
                    val detailIntent = Intent(this@MainActivity, RecorderDetailActivity::class.java)
                    putExtras(
                        detailIntent,
                        "RECORDER" to it,
                        "RECORDER_ACTION" to PlaybackAction.PLAY,
                        "IS_AFTER_CALL" to true,
                    )
                    startActivity(detailIntent)
                }
            }
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onBackground(event: BackgroundEvent) {
        loadBackground()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguage(event: LanguageEvent) {
        setAppLocale(applicationContext, event.languageCode, "")
        setAppLocale(baseContext, event.languageCode, "")
        setAppLocale(this, event.languageCode, "")
        viewModel.contextRef?.get()?.let {
            setAppLocale(it, event.languageCode, "")
        }

        DateParser.runDelayed(10) {
            finishAffinity()
            val mStartActivity = Intent(this, MainActivity::class.java)
            mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mStartActivity)
        }
    }

    override fun showExitDialog() {
        ExitDialogFragment().also {
            it.exitNavigator = MainNavigator(this)
        }.show(supportFragmentManager, "")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            shortcutHelper.checkIntent(it, this, MainNavigator(this))
        }
        val isStopRecord = intent?.getBooleanExtra("STOP_RECORD", false)
        val isReachLimit = intent?.getBooleanExtra("REACH_LIMIT", false)
        if (isStopRecord == true) {
            sendBroadcast(Intent("com.syleto.recorder.syleto.SAVE_RECORD_ACTION"))
        }

        if (isReachLimit == true) {
            sendBroadcast(Intent("com.syleto.recorder.REACH_LIMIT_ACTION"))
        }

        openRecorderDetail()
    }
}
