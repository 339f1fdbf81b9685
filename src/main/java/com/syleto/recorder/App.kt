/*
 * The application object sets up ads, work scheduling and event-bus listening at start-up and
 * exposes itself through a static instance. It also decides which screens to launch when the app
 * goes to the background. Premium status comes from the lazily created billing manager and gates
 * every paywall or offer dialog as well as the come-back screen. Purchase updates arrive over the
 * event bus, are copied into preferences and then rebroadcast as a data-changed event.
 * canShowComeBack and skipComeBack are public mutable fields that shape what the next background
 * transition does.
 */
package com.syleto.recorder

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads.config.AdManagerImpl
import app.premium.listeners.OfferType
import app.premium.listeners.PremiumEventType
import app.util.KeyboardUtils
import app.view.ViewUtils
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.main.activity.AuthActivity
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.syleto.recorder.ui.premium.fragment.FirstYearDiscountDialog
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.premium.fragment.SpecialOfferDialogFragment
import dagger.hilt.android.HiltAndroidApp
import event.PurchaseUpdateEvent
import functional.AdManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.ServiceHolder
import logging.AppLog
import logging.LogLevel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var adManager: AdManager

    /**
     * The store is built from the application context on first access and is reused afterwards.
     */
    val settings: PreferencesStore by lazy { PreferencesSettings(this) }

    @Inject
    lateinit var eventTracker: EventLogger

    @Inject
    lateinit var gson: Gson

    /**
     * The first premium check creates or fetches the billing manager singleton.
     */
    val billingManager: BillingManager by lazy { BillingManager.getInstance(this) }

    /**
     * Every premium gate in this class goes through here, so it reads the billing manager's
     * isPurchased value live rather than a cached copy.
     */
    override fun isPremiumUser(): Boolean {
        return billingManager.isPurchased
    }

    /** Whether premium is active; DiscountManager shows no offer then. */
    val isActive: Boolean
        get() = isPremiumUser()

    /** Whether the user holds a valid subscription (premium). */
    fun checkValidSubscription(): Boolean = isPremiumUser()

    /**
     * This flag skips the come-back screen once: a false value suppresses one background
     * transition and is reset to true there.
     */
    var canShowComeBack = true
    var canRecord = true
    /**
     * Only showFirstYearDiscount reads this flag, and nothing in this class sets it back.
     */
    var canShowFirstYearDiscount = true

    override fun onEnterForeground() {
        isInForeground = true
    }

    var isInForeground = true

    override fun onEnterBackground() {
        isInForeground = false
        // An exception while launching the lock screen is printed and swallowed, so the come-back
        // logic below still runs.
        try {
            // The lock screen is launched only when a passcode is set, auto-lock is on and the
            // current activity is not already AuthActivity, which avoids stacking lock screens.
            if (settings.passcode.orEmpty().isNotEmpty() && settings.isAutoLock && getActivity() !is AuthActivity) {
                val context = getActivity()
                if (context != null) {
                    val intent = Intent(context, AuthActivity::class.java)
                    KeyboardUtils.putExtras(intent)
                    context.startActivity(intent)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Example: a false value means nothing is launched on this background event, the flag
        // becomes true, and the next background event is checked normally.
        if (!canShowComeBack)
            canShowComeBack = true
        else {
            // This cast requires the injected AdManager to be an AdManagerImpl, otherwise it
            // throws here.
            val adManagerImpl = adManager as AdManagerImpl
            if (!instance.isPremiumUser()) {
                val context = instance.getActivity()
                // The lock check and this check are independent, so one background event can start
                // both AuthActivity and ComeBackActivity.
                if (context != null
                    && !instance.skipComeBack
                    && adManagerImpl.adConfig.isComeBackEnabled()
                    && context !is ComeBackActivity && instance.settings.isFirstOpen && !instance.settings.isRequestPermission && !instance.settings.isAfterCall
                ) {
                    val intent = Intent(context, ComeBackActivity::class.java)
                    intent.putExtra("IS_FIRST_LAUNCH", false)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * While this is true, the come-back screen is suppressed. Nothing in this class resets it.
     */
    var skipComeBack = false

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before anything else, so code that runs during the rest of
        // start-up can already read App.instance.
        instance = this

        // Fails fast if the ad manager was not injected
        adManager

        // Ads SDK start-up runs on an IO coroutine and is not awaited, so onCreate continues
        // without it.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@App)
        }

        AppLog.level = LogLevel.ERROR
        try {
            // WorkManager throws if it is already initialized; the catch turns that into a printed
            // stack trace.
            WorkManager.initialize(
                this,
                Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registration lets onEvent receive PurchaseUpdateEvent on the main thread.
        EventBus.getDefault().register(this)
        // The open counter grows by one per process start, for example from 3 to 4.
        settings.timeOpenApp += 1

    }

    /**
     * The purchased flag stored in preferences is set from the live billing state before dependent
     * screens are notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchaseUpdateEvent) {
        (sharePrefs as PreferencesStore).isPurchased = isPremiumUser()
        // Screens refresh their premium state (onDataChanged, refresh) after each purchase update.
        EventBus.getDefault().post(events.DataChangedEvent(true))
    }

    override fun onTerminate() {
        // This unregister pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onTerminate()
    }

    fun showPremium(
        manager: FragmentManager,
        eventShowPremiumType: PremiumEventType = PremiumEventType.NORMAL,
        callback: (Boolean) -> Unit,
    ) {
        // A premium user gets callback(true) at once, and no dialog is created.
        if (isPremiumUser()) {
            callback(true)
            return
        }
        ViewUtils.showDialog(PremiumDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EVENT_SHOW_PREMIUM_TYPE", eventShowPremiumType)
            }
            // The dialog's dismiss result is cast to Boolean, so it must report a Boolean value.
            dismissCallbackHolder = ServiceHolder { callback(it as Boolean) }
        }, manager)
    }

    fun showFirstYearDiscount(
        parentFragmentManager: FragmentManager,
        needShowFull: Boolean = true,
        type: OfferType = OfferType.NOTHING,
        onSaleDismiss: ((Any?) -> Any?)? = null,
    ) {
        // When any of these checks returns early, no dialog is shown and onSaleDismiss is never
        // invoked.
        if (!needShowFull)
            return
        else if (isPremiumUser())
            return
        else if (!canShowFirstYearDiscount)
            return

        val dialog = FirstYearDiscountDialog()
        val bundle = Bundle().apply {
            putSerializable("EVENT_OFFER_TYPE", type)
        }
        dialog.arguments = bundle
        // The dialog reports a plain dismissal as null, which reaches onSaleDismiss as false (not
        // bought).
        dialog.dismissCallbackHolder = ServiceHolder { onSaleDismiss?.invoke(it ?: false) }
        ViewUtils.showDialog(dialog, parentFragmentManager)
    }

    /** The special (lifetime discount) offer; like the first-year offer, nothing shows when not asked or for premium users. */
    fun showSpecialOffer(manager: FragmentManager, needShow: Boolean, type: OfferType) {
        // Unlike the other two offers, this dialog takes no dismiss callback.
        if (!needShow || isPremiumUser()) return
        ViewUtils.showDialog(SpecialOfferDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("EVENT_OFFER_TYPE", type) }
        }, manager)
    }

    companion object {
        /**
         * App.instance is set in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
}
