/*
 * Routes one-argument callbacks from many screens through a single class: the constructor's kind
 * picks a branch, and target is cast to whatever type that branch expects, so pairing a kind with
 * the wrong target throws a ClassCastException when invoked. The Any? invoke handles data results
 * itself: a Drive file list, waveform samples, an ad config, a native ad, an error string and a
 * show-offer flag. It forwards View clicks to c and Boolean results to the Boolean invoke. Those
 * two helpers branch on kind again, so a kind has to be handled consistently in both places. Kinds
 * not listed here return Unit and do nothing.
 */
package app.callbacks

import adconfig.AdConfig
import app.ads.config.AdConfigData
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import biometric.BillingManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.google.gson.GsonBuilder
import com.masoudss.lib.WaveformSeekBar
import com.syleto.recorder.di.adapter.BooleanAdapter
import com.syleto.recorder.di.adapter.DoubleAdapter
import com.syleto.recorder.di.adapter.IntegerAdapter
import com.syleto.recorder.ads.view.NativeAdViewWithInfo
import com.syleto.recorder.model.extension.shareApp
import com.syleto.recorder.model.extension.showFeedback
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.main.activity.AuthActivity
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.activity.WebViewActivity
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.premium.fragment.SpecialOfferDialogFragment
import com.syleto.recorder.ui.setting.activity.AudioFormatActivity
import com.syleto.recorder.ui.setting.activity.BackgroundActivity
import com.syleto.recorder.ui.setting.activity.LanguageActivity
import com.syleto.recorder.ui.setting.activity.SampleRateActivity
import com.syleto.recorder.ui.setting.activity.SoundQualityActivity
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.voicerecoder.syleto.R
import app.databinding.LanguageBaseBinding
import databinding.SettingFragmentBinding
import language.LanguageEvent
import kotlin.jvm.internal.Lambda
import app.ads.nativead.AdInfo
import org.greenrobot.eventbus.EventBus
import app.premium.listeners.PremiumEventType
import app.premium.listeners.OfferType
import app.password.SettingNavigationAction
import app.util.KeyboardUtils
import app.util.KeyboardUtils.Companion.setAppLocale
import app.view.ViewUtils

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the captured object.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch returns Unit; the value exists only to satisfy Function1. The cast in each
     * branch also fixes which argument type that kind must receive.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            // c has no case for 12, so this click lands in c's else branch, which treats target as
            // a SettingItemView.
            12 -> { c(p1 as View); Unit }
            11 -> {
                // A null FileList and a list whose files are null both become an empty list, so
                // the block below is skipped and the view model keeps its current state.
                val list = (p1 as FileList?)?.files ?: emptyList()
                if (list.isNotEmpty()) {
                    // Whichever file the list puts first is taken as the latest; no sorting
                    // happens here.
                    val latestFile = list.first() as File
                    val viewModel = target as SyncAndBackupViewModel
                    viewModel.statusText.set(latestFile.name)
                    // isBusy is set to true here, and nothing in this class sets it back.
                    viewModel.isBusy.set(true)
                }
                Unit
            }
            // Kinds 5 and 9 both go through the Boolean overload, which tells them apart by kind
            // again.
            5 -> { invoke(p1 as Boolean); Unit }
            2 -> {
                (target as WaveformSeekBar).setSample(p1 as IntArray)
                Unit
            }
            8 -> { c(p1 as View); Unit }
            6 -> {
                val activity = target as ComeBackActivity
                val config = p1 as AdConfig
                // The in-memory config is replaced before the disk write is queued, so readers of
                // AdConfigData see the new values at once, even though apply() writes
                // asynchronously.
                AdConfigData.adConfig = config
                // The config is saved as JSON under the key "AdConfig" in the private "Ads.Config"
                // preferences file. Gson gets custom adapters for primitive boolean, int and
                // double plus a fixed date pattern, so the stored text depends on those settings.
                activity.getSharedPreferences("Ads.Config", Context.MODE_PRIVATE).edit().putString(
                    "AdConfig",
                    GsonBuilder()
                        .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanAdapter())
                        .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerAdapter())
                        .registerTypeAdapter(Double::class.javaPrimitiveType!!, DoubleAdapter())
                        .setDateFormat("MMM dd, yyyy HH:mm:ss")
                        .create()
                        .toJson(config)
                ).apply()
                Unit
            }
            10 -> { c(p1 as View); Unit }
            4 -> { c(p1 as View); Unit }
            3 -> {
                // A null ad leaves the view's existing adInfo as it was rather than clearing it.
                val ad = p1 as NativeAd?
                if (ad != null) {
                    (target as NativeAdViewWithInfo).adInfo = AdInfo(ad)
                }
                Unit
            }
            9 -> { invoke(p1 as Boolean); Unit }
            13 -> {
                // A null message counts as success and only dismisses the edit dialog. A non-null
                // message is shown in an error dialog, and the edit dialog stays open.
                val message = p1 as String?
                if (message != null) {
                    val dialog = AppDialogFragment.newInstance(
                        title = (target as EditRecorderDialogFragment).getString(R.string.error),
                        message = message
                    )
                    // The child fragment manager is used, so the error dialog is owned by the edit
                    // dialog and not by its host.
                    ViewUtils.showDialog(dialog, (target as EditRecorderDialogFragment).childFragmentManager)
                } else {
                    (target as EditRecorderDialogFragment).dismiss()
                }
                Unit
            }
            7 -> {
                val activity = target as MainActivity
                // The offer appears only when the flag is true and the launch intent carries no
                // shortcut id. A false flag, or a launch from a shortcut, does nothing.
                if ((p1 as Boolean) &&
                    activity.shortcutHelper.value.getShortcutId(activity.intent) == null
                ) {
                    // This is true only when openTimes is exactly 4. The source passed is
                    // OPEN_APP either way.
                    val isFourthOpen = (activity.appSharePrefs as PreferencesSettings).openTimes == 4
                    BillingManager.getApp().showSpecialOffer(
                        activity.supportFragmentManager, isFourthOpen, OfferType.OPEN_APP
                    )
                }
                Unit
            }
            else -> Unit
        }
    }


    /**
     * Only true values act; false is ignored for both cases. Kind 5 finishes AuthActivity with
     * RESULT_OK, which reaches whoever started it for a result. Any other kind dismisses the offer
     * dialog; when called from invoke(Any?), that means kind 9.
     */
    fun invoke(p1: Boolean) {
        when (kind) {
            5 -> if (p1) {
                val activity = target as AuthActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> if (p1) {
                (target as SpecialOfferDialogFragment).dismiss()
            }
        }
    }

    /**
     * Handles clicks. Kinds 10, 8 and 4 have their own cases, and every other kind, including 12,
     * falls through to the settings-item branch.
     */
    fun c(p1: View) {
        when (kind) {
            10 -> {
                val activity = target as LanguageActivity
                val tracker = activity.eventTracker
                // The event is logged before the selection is checked, so a click with no language
                // selected is still tracked.
                tracker.logFirstTimeSaveLanguage(activity.isFirstTimeChoice)
                // If no language is marked selected, nothing more happens and the screen stays
                // open.
                val language = activity.viewModel.languages.firstOrNull { it.isSelected }
                if (language != null) {
                    if (!activity.isFirstTimeChoice) {
                        (activity.appSharePrefs as PreferencesSettings).currentCodeLang = language.code
                        activity.applicationContext.setAppLocale(language.code, "")
                        activity.baseContext.setAppLocale(language.code, "")
                        activity.setAppLocale(language.code, "")
                        (activity.binding as LanguageBaseBinding).includeToolbar.nameText.text = activity.getString(R.string.language)
                        // The event is posted so that subscribers elsewhere can react to the new
                        // language code before this screen finishes.
                        EventBus.getDefault().post(LanguageEvent(language.code))
                        activity.finish()
                    } else {
                        (activity.appSharePrefs as PreferencesSettings).currentCodeLang = language.code
                        activity.applicationContext.setAppLocale(language.code, "")
                        activity.baseContext.setAppLocale(language.code, "")
                        activity.setAppLocale(language.code, "")
                        (activity.binding as LanguageBaseBinding).includeToolbar.nameText.text = activity.getString(R.string.language)
                        (activity.appSharePrefs as PreferencesSettings).isFirstOpen = true
                        (activity.appSharePrefs as PreferencesSettings).isIncomingCallEnabled = true
                        (activity.appSharePrefs as PreferencesSettings).isOutgoingCallEnabled = true
                        val intent = Intent(activity, MainActivity::class.java)
                        // isFirstTimeChoice is always true in this branch, so IS_FIRST_LAUNCH is
                        // passed as true.
                        KeyboardUtils.putExtras(intent, "IS_FIRST_LAUNCH" to activity.isFirstTimeChoice)
                        activity.startActivity(intent)
                        // finish() follows startActivity, so the language screen does not stay
                        // under MainActivity in the back stack.
                        activity.finish()
                    }
                }
            }
            // Kind 8 closes the popup that owns the clicked view.
            8 -> (target as PopupWindow).dismiss()
            4 -> {
                val folderFragment = target as FolderFragment
                folderFragment.eventTracker.logSessionUse()
                // The session is logged first. The trailing lambda is empty, so nothing runs here
                // after the premium screen.
                BillingManager.getApp().showPremium(folderFragment.childFragmentManager) {}
            }
            else -> {
                val settingView = target as SettingItemView
                // A settings item with no listener ignores the click. A listener that is not a
                // SettingFragment throws at the cast.
                settingView.listener?.let { listener ->
                    val fragment = listener as SettingFragment
                    with(fragment.binding as SettingFragmentBinding) {
                        with(fragment) {
                            // The clicked view is compared with each item in the fragment's
                            // binding. A view that matches none of them does nothing.
                            when (settingView) {
                                itemSoundQuality -> {
                                    // The same click is logged under two event names.
                                    eventTracker.logEvent("SETTING_SOUND_QUALITY_CLICK")
                                    eventTracker.logEvent("SOUND_QUALITY_CLICK")
                                    val context = requireContext()
                                    val intent = Intent(context, SoundQualityActivity::class.java)
                                    KeyboardUtils.putExtras(intent)
                                    context.startActivity(intent)
                                }
                                itemLanguage -> {
                                    eventTracker.logEvent("SETTING_LANGUAGE_CLICK")
                                    val context = requireContext()
                                    val intent = Intent(context, LanguageActivity::class.java)
                                    KeyboardUtils.putExtras(intent)
                                    context.startActivity(intent)
                                }
                                itemBackground -> {
                                    eventTracker.logEvent("SETTING_BACKGROUND_CLICK")
                                    eventTracker.logScreen("BACKGROUND_SCREEN")
                                    val context = requireContext()
                                    val intent = Intent(context, BackgroundActivity::class.java)
                                    KeyboardUtils.putExtras(intent)
                                    context.startActivity(intent)
                                }
                                itemPassword -> {
                                    eventTracker.logEvent("SETTING_PASSWORD_CLICK")
                                    // Password settings are gated behind showPremium. Action
                                    // index 0 identifies this entry, and backup uses 1.
                                    BillingManager.getApp().showPremium(
                                        requireActivity().supportFragmentManager, PremiumEventType.SETTING_PASSWORD_CLICK,
                                        SettingNavigationAction(fragment, 0)
                                    )
                                }
                                itemFeedback -> {
                                    // canShowComeBack is cleared before handing off to feedback,
                                    // and the same happens for rating below.
                                    BillingManager.getApp().canShowComeBack = false
                                    requireContext().showFeedback()
                                }
                                itemRateApp -> {
                                    BillingManager.getApp().canShowComeBack = false
                                    val context = requireContext()
                                    // The URI is built from this app's own packageName, so it
                                    // points at this app's store listing.
                                    val uri = Uri.parse("market://details?id=" + context.packageName)
                                    val intent = Intent("android.intent.action.VIEW", uri)
                                    // NO_HISTORY | NEW_DOCUMENT | MULTIPLE_TASK
                                    intent.addFlags(1208483840)
                                    // If no app handles the market URI, ActivityNotFoundException
                                    // is caught and the store's web page is opened instead. That
                                    // second intent gets none of the flags added above.
                                    try {
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        context.startActivity(
                                            Intent(
                                                "android.intent.action.VIEW",
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                                            )
                                        )
                                    }
                                }
                                itemTermsOfUse -> {
                                    val context = requireContext()
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    // Terms and privacy both open WebViewActivity and differ only
                                    // in the LINK_URL extra.
                                    KeyboardUtils.putExtras(intent, "LINK_URL" to "https://legal.example/terms/")
                                    context.startActivity(intent)
                                }
                                itemShareApp -> requireContext().shareApp()
                                itemPrivacyPolicy -> {
                                    val context = requireContext()
                                    val intent = Intent(context, WebViewActivity::class.java)
                                    KeyboardUtils.putExtras(intent, "LINK_URL" to "https://legal.example/privacy/")
                                    context.startActivity(intent)
                                }
                                itemFavourite -> {
                                    eventTracker.logEvent("SETTING_FAVOURITE_CLICK")
                                    val context = requireContext()
                                    val intent = Intent(context, FolderDetailActivity::class.java)
                                    // Favourite, secret and trash all open FolderDetailActivity,
                                    // and the SETTING_ACTION extra picks the RecordingCategory
                                    // shown.
                                    KeyboardUtils.putExtras(intent, "SETTING_ACTION" to RecordingCategory.FAVOURITE)
                                    context.startActivity(intent)
                                }
                                itemSecret -> {
                                    eventTracker.logEvent("SETTING_SECRET_CLICK")
                                    eventTracker.logEvent("SECRET_CLICK_BUTTON")
                                    // A stored secret password must be entered before opening the secret folder
                                    if ((appSharedPrefs as PreferencesSettings).passSecret?.isNotEmpty() == true) {
                                        // The activity is started through resultLauncher rather
                                        // than startActivity, so the fragment receives
                                        // AuthActivity's result when it finishes.
                                        resultLauncher.launch(Intent(requireContext(), AuthActivity::class.java).apply {
                                            putExtra("PASSWORD_TYPE", SecretMode.SECRET)
                                        })
                                    } else {
                                        val context = requireContext()
                                        val intent = Intent(context, FolderDetailActivity::class.java)
                                        KeyboardUtils.putExtras(intent, "SETTING_ACTION" to RecordingCategory.SECRET)
                                        context.startActivity(intent)
                                    }
                                }
                                itemTrash -> {
                                    eventTracker.logEvent("SETTING_TRASH_CLICK")
                                    val context = requireContext()
                                    val intent = Intent(context, FolderDetailActivity::class.java)
                                    KeyboardUtils.putExtras(intent, "SETTING_ACTION" to RecordingCategory.TRASH)
                                    context.startActivity(intent)
                                }
                                itemBackupToCloud -> {
                                    eventTracker.logEvent("SETTING_BACKUPTOCLOUD_CLICK")
                                    // Backup to cloud is gated through showPremium like the
                                    // password item, with its own PremiumEventType.
                                    BillingManager.getApp().showPremium(
                                        requireActivity().supportFragmentManager, PremiumEventType.SETTING_BACKUP_TO_CLOUD_CLICK,
                                        SettingNavigationAction(fragment, 1)
                                    )
                                }
                                itemAudioFormat -> {
                                    eventTracker.logEvent("SETTING_AUDIOFORMAT_CLICK")
                                    val context = requireContext()
                                    // Audio format and sampling rate each open their own settings
                                    // activity, after logging one click event.
                                    val intent = Intent(context, AudioFormatActivity::class.java)
                                    KeyboardUtils.putExtras(intent)
                                    context.startActivity(intent)
                                }
                                itemSamplingRate -> {
                                    eventTracker.logEvent("SETTING_SAMPLINGRATE_CLICK")
                                    val context = requireContext()
                                    val intent = Intent(context, SampleRateActivity::class.java)
                                    KeyboardUtils.putExtras(intent)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
