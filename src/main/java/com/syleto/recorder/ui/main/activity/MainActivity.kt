/*
 * Runs the home screen: setupViews links a bottom bar to a pager whose page follows the tapped
 * item, starts startup work, passes premium state to a callback, may start a backup service and
 * sets up two notifications. setupViews and onNewIntent hand the intent to the shortcut helper,
 * and onCreate and onNewIntent look for a "RECORDER" extra that opens the detail screen. Between
 * registerEventBus in onCreate and unregisterEventBus in onDestroy, bus events reload the
 * background or switch the language and restart the task.
 */
package com.syleto.recorder.ui.main.activity

import adapter.MainPagerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import background.BackgroundEvent
import biometric.BillingManager
import bottombar.BottomBarListener
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.setupNotification19h00
import com.syleto.recorder.model.extension.setupNotification9h00
import com.syleto.recorder.model.model.PlaybackAction
import app.callbacks.CallbackAdapter
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.isShowPremiumOpenApp
import com.syleto.recorder.model.service.BackupService
import com.syleto.recorder.model.service.BackupType
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.model.utils.ShortcutHelper
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.main.fragment.ExitDialogFragment
import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainBinding
import app.util.KeyboardUtils.Companion.putExtras
import app.util.KeyboardUtils.Companion.setAppLocale
import kotlinx.coroutines.launch
import language.LanguageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sensor.DateParser
import screens.MainNavigator
import ui.MainFactory
import ui.bottombar.BottomBarMenu
import ui.mainStartupCoroutine
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainBinding, MainViewModel>(MainViewModel::class), BottomBarListener {
    /**
     * Filled in by Hilt; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Built by MainFactory kind 2 on first access and cast; if the factory returns another type,
     * that first access throws ClassCastException.
     */
    val shortcutHelper: Lazy<ShortcutHelper> = lazy { MainFactory(this, 2).invoke() as ShortcutHelper }

    /**
     * Built the same way with kind 1, on first read when the pager gets its adapter.
     */
    private val pagerAdapter: MainPagerAdapter by lazy {
        MainFactory(this, 1).invoke() as MainPagerAdapter
    }

    override fun setupViews() {
        super.setupViews()

        shortcutHelper.value.removeOrCreateDynamicShortcut(this)

        // Inside run the receiver is the Boolean extra, which defaults to true and is not read by
        // the block, so activity members are reached through this@MainActivity.
        intent.getBooleanExtra("IS_SHOW_PREMIUM", true).run {
            eventTracker.logEvent("HOME_VOICE")
            loadBackground()
            binding.bottomBar.listener = this@MainActivity
            binding.bottomBar.data = viewModel.itemList
            // Swiping is off, so pages change only through onItemClick; a limit of 3 keeps up to
            // three pages on each side alive.
            binding.pager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 3
                isUserInputEnabled = false
            }

            // Tied to lifecycleScope, so the startup work is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                mainStartupCoroutine(this@MainActivity)
            }

            intent?.let { shortcutHelper.value.checkIntent(it, this@MainActivity, MainNavigator(this@MainActivity)) }

            // Kind 7 offers the special offer on the fourth open; its Boolean overload is another kind's.
            val showOfferOnOpen: (Any?) -> Any? = CallbackAdapter(this@MainActivity, 7)
            // Each premiumState value is passed on unchanged, and the callback's return value is
            // dropped.
            viewModel.premiumState.observe(this@MainActivity) { showOfferOnOpen(it) }

            // The cast throws ClassCastException if appSharePrefs is not a PreferencesSettings.
            val store = this@MainActivity.appSharePrefs as PreferencesSettings
            if (store.isSyncBackup) {
                // Starts a backup if a restore is in progress, or if auto backup is on and more
                // than 300000 ms (5 * 60 * 1000) have passed since the last backup. For example,
                // with the last backup at 1000000, a time of 1300001 starts one and 1300000 does
                // not.
                if (store.restoreInfo.isProcessing || (store.isAutoBackup && Calendar.getInstance().timeInMillis > store.latestBackupTime + 5 * 60 * 1000)) {
                    val backupServiceIntent = Intent(this@MainActivity, BackupService::class.java)
                    backupServiceIntent.putExtra("SYNC_MODE", BackupType.BACKUP)
                    startService(backupServiceIntent)
                }
            }

            setupNotification9h00()
            setupNotification19h00()

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Reads the premium status from BillingManager on each call into the isPremium flag.
     */
    override fun refresh() {
        viewModel.isPremium.set(BillingManager.getApp().isPremiumUser())
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.menuButton
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The premium screen is offered only on a fresh start, so a recreated activity does not
        // show it again.
        if (savedInstanceState == null) {
            intent.getBooleanExtra("IS_FIRST_LAUNCH", false)
            if (appSharePrefs.isShowPremiumOpenApp()) {
                BillingManager.getApp().showPremium(supportFragmentManager) {}
            }
        }
        // Pairs with unregisterEventBus in onDestroy; the @Subscribe methods below receive events
        // only between the two.
        registerEventBus()

        openRecorderDetail()
    }

    /**
     * Looks for a Recorder under "RECORDER" in the current intent's extras. If one is found,
     * starts RecorderDetailActivity with it, the PLAY action and IS_AFTER_CALL true. With no
     * intent, no extras or no Recorder, nothing happens.
     */
    fun openRecorderDetail() {
        intent?.let {
            it.extras?.run {
                // From API 33 the typed getParcelable is used; older versions read an untyped
                // Parcelable, and as? turns any other type into null.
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

    /**
     * Delivered on the main thread, so loadBackground can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onBackground(event: BackgroundEvent) {
        loadBackground()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguage(event: LanguageEvent) {
        // The new locale is set on the application, base and activity contexts, and on the view
        // model's context if it is still held.
        applicationContext.setAppLocale(event.languageCode, "")
        baseContext.setAppLocale(event.languageCode, "")
        setAppLocale(event.languageCode, "")
        viewModel.contextRef?.get()?.let {
            it.setAppLocale(event.languageCode, "")
        }

        // The block given to DateParser.runDelayed closes this task's activities with
        // finishAffinity and starts a fresh MainActivity, so screens are rebuilt under the new
        // locale.
        DateParser.runDelayed(10) {
            finishAffinity()
            val mStartActivity = Intent(this, MainActivity::class.java)
            mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mStartActivity)
        }
    }

    override fun showExitDialog() {
        ExitDialogFragment().also {
            // The dialog gets a navigator bound to this activity for its exit actions.
            it.exitNavigator = MainNavigator(this)
        }.show(supportFragmentManager, "")
    }

    override fun onItemClick(item: BottomBarMenu) {
        // The page index is the ordinal of the item's type, so that enum's order must match the
        // adapter's page order; false switches without the scroll animation.
        binding.pager.setCurrentItem(item.type.ordinal, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent becomes the screen's intent, so the extras read later are this one's.
        setIntent(intent)
        intent?.let {
            shortcutHelper.value.checkIntent(it, this, MainNavigator(this))
        }
        // Both flags default to false; each one that is true sends its own broadcast, and one
        // intent can send both.
        val isStopRecord = intent?.getBooleanExtra("STOP_RECORD", false)
        val isReachLimit = intent?.getBooleanExtra("REACH_LIMIT", false)
        if (isStopRecord == true) {
            sendBroadcast(Intent("com.syleto.recorder.syleto.SAVE_RECORD_ACTION"))
        }

        if (isReachLimit == true) {
            sendBroadcast(Intent("com.syleto.recorder.REACH_LIMIT_ACTION"))
        }

        // Runs after setIntent, so a Recorder in this new intent opens its detail screen.
        openRecorderDetail()
    }
}
