/*
 * Turns app actions into named analytics events. Each event goes to EventTracker's instance for
 * the application context with an empty Bundle, through logEvent or, in logScreen, directly. Many
 * methods gate the event on a counter read from the constructor's PreferencesStore cast to
 * PreferencesSettings, on App.instance.isPremiumUser(), or on an enum or flag argument, and log
 * nothing when the gate fails. Counters and premium status are read at call time, so an event
 * reflects whatever the store holds at that moment. Besides that store the class keeps no state.
 */
package com.syleto.recorder.model.utils

import android.os.Bundle
import quality.SoundQuality
import app.analytics.PurchaseStatus
import com.syleto.recorder.App
import com.syleto.recorder.model.model.AppGlobals
import com.syleto.recorder.model.model.DiscountManager
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.syleto.recorder.model.model.getDayAfterInstall
import app.premium.listeners.OfferType
import app.premium.listeners.PremiumEventType

/**
 * The store passed here must be a PreferencesSettings at runtime, because the counter-based
 * methods cast it and that cast throws ClassCastException otherwise. App.instance must be
 * initialised before any method runs.
 */
class EventLogger(private val appSharePrefs: PreferencesStore) {

    // region Basic Events
    fun logEvent(event: String) {
        // Sends the name unchanged with an empty Bundle and no parameters, so any variation such
        // as a count or a day is encoded in the name itself.
        app.analytics.EventTracker.getInstance(App.instance.applicationContext).logEvent(
            Bundle(), event
        )
    }

    fun logScreen(screen: String) {
        // Makes the same call as logEvent: the screen name goes out as an ordinary event name with
        // an empty Bundle.
        app.analytics.EventTracker.getInstance(App.instance.applicationContext).logEvent(
            Bundle(), screen
        )
    }
    // endregion

    // region Recording Events
    fun logRecordingSuccessful(appSharePrefs: PreferencesStore) {
        // Reads the parameter store, not the constructor's. The outer check passes for premium
        // users or for any count below 4, but only counts 1 and 3 match the when below, so a count
        // of 2 or 5 logs nothing.
        if (App.instance.isPremiumUser() || (appSharePrefs as PreferencesSettings).currentRecordingsFree < 4) {
            when ((appSharePrefs as PreferencesSettings).currentRecordingsFree) {
                1 -> logEvent("VOICE_SUCCEED_RECORD_1")
                3 -> logEvent("VOICE_SUCCEED_RECORD_3")
            }
        }
    }

    fun logRecordingPauseClick() {
        // A pause count of 1 or 3 adds a numbered event before the catch-all one. For example,
        // count 3 sends HOME_RECORDING_PAUSE_3_CLICK and then HOME_RECORDING_PAUSE_ALL_CLICK,
        // while count 2 sends only the second.
        if (listOf(1, 3).contains((appSharePrefs as PreferencesSettings).timeClickPauseRecording)) {
            logEvent("HOME_RECORDING_PAUSE_${(appSharePrefs as PreferencesSettings).timeClickPauseRecording}_CLICK")
        }
        logEvent("HOME_RECORDING_PAUSE_ALL_CLICK")
    }

    fun logShowRecordingSucceedTime() {
        // Any stored value up to 6, including 0 or a negative, is appended to the name, so 4 gives
        // HOME_RECORDING_SUCCEED_4. Values of 7 and above log nothing.
        if ((appSharePrefs as PreferencesSettings).timeSaveRecordSucceed <= 6) {
            logEvent("HOME_RECORDING_SUCCEED_${(appSharePrefs as PreferencesSettings).timeSaveRecordSucceed}")
        }
    }

    fun logRecordingSixthClick() {
        // Uses the same exact-5 check as logRecordingSixthLimitClick, so both fire on the same
        // stored value.
        if ((appSharePrefs as PreferencesSettings).timeSaveRecordSucceed == 5) {
            logEvent("HOME_RECORDING_6_CLICK")
        }
    }

    fun logHomeRecordingCloseOrDoneClick(isFinished: Boolean) {
        if (isFinished) {
            logEvent("HOME_RECORDING_DONE_CLICK")
        } else {
            logEvent("HOME_RECORDING_CLOSE_CLICK")
        }
    }

    fun logRecordingSixthLimitClick() {
        if ((appSharePrefs as PreferencesSettings).timeSaveRecordSucceed == 5) {
            logEvent("HOME_RECORDING_6_LIMIT_SHOW")
        }
    }

    fun logRenameNewlyCreatedRecordingClick(action: FolderAction?) {
        // Only FolderAction.CREATE logs, and null or any other action is ignored. The three
        // methods below use the same gate.
        if (action == FolderAction.CREATE) {
            logEvent("HOME_RECORDING_SAVE_NAME_CLICK")
        }
    }

    fun logSelectFolderNewlyCreatedRecordingClick(action: FolderAction?) {
        if (action == FolderAction.CREATE) {
            logEvent("HOME_RECORDING_SAVE_FOLDER_CLICK")
        }
    }

    fun logGoToHomeRecordingSavePopup(action: FolderAction?) {
        if (action == FolderAction.CREATE) {
            logEvent("HOME_RECORDING_SAVE_POPUP")
        }
    }

    fun logHomeRecordSaveClick(action: FolderAction?) {
        if (action == FolderAction.CREATE) {
            logEvent("HOME_RECORDING_SAVE_CLICK")
        }
    }

    fun logShowInterAdsAfterSaveRecord() {
        // Logged only for non-premium users, as judged at call time.
        if (!App.instance.isPremiumUser()) {
            logEvent("HOME_RECORDING_SUCCEED_SHOW_INTER_ADS")
        }
    }

    fun logVoiceRecordingFolder(folderId: String) {
        // Any non-empty id logs, but the id itself is not part of the event name.
        if (folderId.isNotEmpty()) {
            logEvent("VOICE_RECORDING_FOLDER")
        }
    }
    // endregion

    // region Recording First Session Events
    fun homeRecordFirstSessionFirstClick(sessionsCount: Int) {
        // Each first-session method fires only when the count passed in is exactly 1. A count of 0
        // or anything above 1 logs nothing.
        if (sessionsCount == 1) logEvent("HOME_RECORD_1_SESSION_1_CLICK")
    }

    fun homeRecordFirstSessionFirstDoneClick(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_DONE_CLICK")
    }

    fun homeRecordFirstSessionFirstFolderClick(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_FOLDER_CLICK")
    }

    fun homeRecordFirstSessionFirstNameClick(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_NAME_CLICK")
    }

    fun homeRecordFirstSessionFirstSaveClick(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_SAVE_CLICK")
    }

    fun homeRecordFirstSessionFirstSavePopup(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_SAVE_POPUP")
    }

    fun homeRecordFirstSessionFirstShowInter(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_SHOW_INTER")
    }

    fun homeRecordFirstSessionFirstSuccess(sessionsCount: Int) {
        if (sessionsCount == 1) logEvent("HOME_RECORDING_1_SESSION_1_SUCCEED")
    }
    // endregion

    // region Premium Events
    fun logClosePremiumAtWatchVideoDialog(type: PremiumEventType?) {
        // A null or any other PremiumEventType logs nothing. logSplashSelectPremiumClose below
        // uses the same single-value check.
        if (type == PremiumEventType.AT_POPUP_WATCH_VIDEO) {
            logEvent("HOME_RECORDING_UPGRADE_PREMIUM_CLOSE")
        }
    }

    fun logSplashSelectPremiumClose(type: PremiumEventType?) {
        if (type == PremiumEventType.SPLASH_SELECT_PREMIUM) {
            logEvent("SPLASH_SELECT_PREMIUM_CLOSE")
        }
    }

    fun logPremiumFailType(type: SubscriptionPeriod?) {
        // null and any SubscriptionPeriod other than the three listed fall to the empty branch.
        when (type) {
            SubscriptionPeriod.MONTHLY -> logEvent("PREMIUM_FAIL_MONTH")
            SubscriptionPeriod.YEARLY -> logEvent("PREMIUM_FAIL_YEARLY")
            SubscriptionPeriod.LIFETIME -> logEvent("PREMIUM_FAIL_LIFETIME")
            else -> {
                // Do nothing
            }
        }
    }

    fun logPremiumSucceedType(type: SubscriptionPeriod?) {
        when (type) {
            SubscriptionPeriod.MONTHLY -> logEvent("PREMIUM_SUCCEED_MONTH")
            SubscriptionPeriod.YEARLY -> logEvent("PREMIUM_SUCCEED_YEARLY")
            SubscriptionPeriod.LIFETIME -> logEvent("PREMIUM_SUCCEED_LIFETIME")
            else -> {
                // Do nothing
            }
        }
    }

    fun logPremiumSucceedTypeDay(type: SubscriptionPeriod?) {
        when (type) {
            // getDayAfterInstall is evaluated at call time and its value is appended. For example,
            // a monthly purchase when it returns 3 logs PREMIUM_SUCCEED_MONTH_DAY_3.
            SubscriptionPeriod.MONTHLY -> logEvent("PREMIUM_SUCCEED_MONTH_DAY_${appSharePrefs.getDayAfterInstall()}")
            SubscriptionPeriod.YEARLY -> logEvent("PREMIUM_SUCCEED_YEARLY_DAY_${appSharePrefs.getDayAfterInstall()}")
            SubscriptionPeriod.LIFETIME -> logEvent("PREMIUM_SUCCEED_LIFETIME_DAY_${appSharePrefs.getDayAfterInstall()}")
            else -> {}
        }
    }

    fun logPremiumTypeClick(type: SubscriptionPeriod?) {
        when (type) {
            SubscriptionPeriod.MONTHLY -> logEvent("PREMIUM_MONTH_CLICK")
            SubscriptionPeriod.YEARLY -> logEvent("PREMIUM_YEARLY_CLICK")
            SubscriptionPeriod.LIFETIME -> logEvent("PREMIUM_LIFETIME_CLICK")
            else -> {}
        }
    }

    fun logPremiumTypeShow(type: PremiumEventType?) {
        // Only the seven listed placements produce an event. null and other values, such as
        // AT_POPUP_WATCH_VIDEO, log nothing.
        when (type) {
            PremiumEventType.AT_SECRET -> logEvent("HOME_SECRET_SHOW_PREMIUM")
            PremiumEventType.AT_HOME_RECORDING -> logEvent("HOME_RECORDING_UPGRADE_SHOW_PREMIUM")
            PremiumEventType.AT_HOME_RECORD_EDIT_SAVE -> logEvent("HOME_RECORD_EDIT_SAVE_SHOW_PREMIUM")
            PremiumEventType.SETTING_SOUND_QUALITY_HIFI -> logEvent("SETTING_SOUND_QUALITY_HIFI_SHOW_PREMIUM")
            PremiumEventType.SETTING_APP_PASSWORD -> logEvent("SETTING_PASSWORD_SHOW_PREMIUM")
            PremiumEventType.SETTING_BACKUP_TO_CLOUD -> logEvent("SETTING_BACKUPTOCLOUD_SHOW_PREMIUM")
            PremiumEventType.SPLASH_SELECT_PREMIUM -> logEvent("SPLASH_SELECT_PREMIUM_SHOW")
            else -> {
                // Do nothing
            }
        }
    }

    fun logHomePremiumShowTime(isShow: Boolean, time: Int) {
        if (isShow) {
            // time is appended verbatim with no bucketing, so 2 gives HOME_PREMIUM_SHOW_OFFER_2.
            logEvent("HOME_PREMIUM_SHOW_OFFER_$time")
        }
    }

    fun logPurchaseSucceedEvent(packageId: String) {
        // Keeps the text before the first dot, or the whole id if it has no dot. For example, an
        // id "monthly.sub" gives PREMIUM_monthly.
        val packageName = packageId.split(".").firstOrNull() ?: ""
        logEvent("PREMIUM_$packageName")
    }

    fun logSessionUse() {
        // Buckets the session minute: 0-5 to 5P, 6-10 to 10P, 11-15 to 15P, and 16 and up to 16P,
        // so 7 logs SESSION_10P. A negative minute matches no bucket and logs nothing.
        val sessionKey = when (DiscountManager.shared.getCurrentSessionMinute()) {
            in 0..5 -> "5P"
            in 6..10 -> "10P"
            in 11..15 -> "15P"
            in 16..Int.MAX_VALUE -> "16P"
            else -> null
        }
        sessionKey?.let { logEvent("SESSION_$it") }
    }

    fun logPurchasePackageClick(packageId: String) {
        // Uses the same first-segment extraction as logPurchaseSucceedEvent.
        val packageName = packageId.split(".").firstOrNull() ?: ""
        logEvent("PREMIUM_CLICK_$packageName")
    }

    /**
     * Buckets the minutes since AppGlobals.INSTANCE.beginSection into 5, 15 or 30 for
     * logPurchaseEvent.
     */
    private fun getTime(): Int {
        // Minutes elapsed since the current session began
        val currentTimeInMinutes =
            (System.currentTimeMillis() - AppGlobals.INSTANCE.beginSection.time) / 1000 / 60

        // Integer division truncates, so 5 min 59 s counts as 5. The ranges overlap at 5, and the
        // first branch takes it, giving 5. Minutes 6 to 15 give 15. Anything above 15, or a
        // negative value when beginSection lies in the future, gives 30.
        return when (currentTimeInMinutes) {
            in 0L..5 -> {
                5
            }

            in 5L..15 -> {
                15
            }

            else -> {
                30
            }
        }
    }

    /**
     * Builds a key from the status, the first package segment, the session-time bucket and the
     * open-count bucket, plus an optional reason. The open count comes from
     * App.instance.sharePrefs, not from the constructor store.
     */
    fun logPurchaseEvent(packageId: String, status: PurchaseStatus, reason: String?) {
        var evenvTime =
            (App.instance.sharePrefs as PreferencesSettings).openTimes
        // Open counts 1-2 are kept as they are, 3-10 become 3, 11-15 become 11, and 16-20 become
        // 16. Anything else, including 0, negatives and counts over 20, becomes 20.
        if (evenvTime in 1..2) {
        } else if (evenvTime in 3..10) {
            evenvTime = 3
        } else if (evenvTime in 11..15) {
            evenvTime = 11
        } else if (evenvTime in 16..20) {
            evenvTime = 16

        } else {
            evenvTime = 20
        }

        val packageName = packageId.split(".").firstOrNull() ?: ""
        val time = getTime()

        // status is inserted through its toString after a double underscore, with no separator
        // before packageName. For example, open count 12, package "year.x" and 7 minutes give
        // PREMIUM__ followed by the status text and then year_15_11. A non-null reason adds an
        // underscore and the reason.
        var keyName = "PREMIUM__$status" + packageName + "_" + time + "_" + evenvTime
        if (reason != null) {
            keyName += "_$reason"
        }
        logEvent(keyName)

    }
    // endregion

    // region Offer Events
    fun logEventTypeOfferShow(type: OfferType) {
        // HOME_RECORDING has only a show event, and the fail, close and success methods below
        // ignore it. Any other type logs nothing.
        when (type) {
            OfferType.GET_OFFER -> logEvent("MENU_GET_OFFER_SHOW")
            OfferType.OPEN_APP -> logEvent("OFFER_SHOW_OPEN_APP_4")
            OfferType.RECORD_SUCCEED -> logEvent("OFFER_SHOW_RECORD_SUCCEED_1")
            OfferType.HOME_RECORDING -> logEvent("HOME_RECORDING_SHOW_OFFER")
            else -> {}
        }
    }

    fun logEventTypeOfferFail(type: OfferType) {
        when (type) {
            OfferType.GET_OFFER -> logEvent("MENU_GET_OFFER_FAIL")
            OfferType.OPEN_APP -> logEvent("OFFER_FAIL_OPEN_APP_4")
            OfferType.RECORD_SUCCEED -> logEvent("OFFER_FAIL_RECORD_SUCCEED_1")
            else -> {}
        }
    }

    fun logEventTypeOfferClose(type: OfferType) {
        when (type) {
            OfferType.GET_OFFER -> logEvent("MENU_GET_OFFER_CLOSE")
            OfferType.OPEN_APP -> logEvent("OFFER_CLOSE_OPEN_APP_4")
            OfferType.RECORD_SUCCEED -> logEvent("OFFER_CLOSE_RECORD_SUCCEED_1")
            else -> {}
        }
    }

    fun logEventTypeOfferSuccess(type: OfferType) {
        when (type) {
            OfferType.GET_OFFER -> logEvent("MENU_GET_OFFER_SUCCEED")
            OfferType.OPEN_APP -> logEvent("OFFER_SUCCEED_OPEN_APP_4")
            OfferType.RECORD_SUCCEED -> logEvent("OFFER_SUCCEED_RECORD_SUCCEED_1")
            else -> {}
        }
    }
    // endregion

    // region Intro Events
    fun logHomeIntroSttShow(isHomeIntroStt: Boolean?, introSttScreen: Int) {
        // true skips logging. false and null are treated alike, and in that case only screen 1
        // logs.
        when (isHomeIntroStt) {
            true -> {
                // Do nothing
            }

            else -> {
                when (introSttScreen) {
                    1 -> logEvent("SPLASH_SELECT_INTRO_2_SCREEN")
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    fun logSelectIntroSttNextClick(introSttScreen: Int) {
        // Screens are counted from 0 here, so screen 0 logs INTRO_1 and screen 1 logs INTRO_2.
        when (introSttScreen) {
            0 -> logEvent("SPLASH_SELECT_INTRO_1_NEXT_CLICK")
            1 -> logEvent("SPLASH_SELECT_INTRO_2_NEXT_CLICK")
            else -> {
                // Do nothing
            }
        }
    }
    // endregion

    // region Secret Events
    fun logAddRecordToSecret() {
        logEvent("HOME_MANAGER_RECORD_SECRET_CLICK")
    }
    // endregion

    // region Sound Quality Events
    fun logSoundQualityShowInterTime() {
        // Logs only for non-premium users, and only when the stored sound-quality click count is
        // 1, 3 or 5; that count is appended to the name.
        if (!App.instance.isPremiumUser() && listOf(
                1,
                3,
                5
            ).contains((appSharePrefs as PreferencesSettings).timeClickSoundQuality)
        ) {
            logEvent("SETTING_SOUND_QUALITY_SHOW_INTER_ADS_${(appSharePrefs as PreferencesSettings).timeClickSoundQuality}")
        }
    }

    fun logSoundQualityClick(type: SoundQuality) {
        when (type) {
            SoundQuality.HIGH_QUALITY -> logEvent("SETTING_SOUND_QUALITY_HIGH_CLICK")
            SoundQuality.MEDIUM_QUALITY -> logEvent("SETTING_SOUND_QUALITY_MEDIUM_CLICK")
            SoundQuality.LOW_QUALITY -> logEvent("SETTING_SOUND_QUALITY_LOW_CLICK")
            else -> {
                // Do nothing
            }
        }
    }
    // endregion

    // region Show Ads Events
    fun logShowAdsWhenClickRecordDetail() {
        // Follows the same pattern, keyed on the stored play count: 1, 3 or 5 for non-premium
        // users.
        if (!App.instance.isPremiumUser() && listOf(
                1,
                3,
                5
            ).contains((appSharePrefs as PreferencesSettings).timePlayRecord)
        ) {
            logEvent("HOME_MANAGER_RECORD_SHOW_INTER_ADS_${(appSharePrefs as PreferencesSettings).timePlayRecord}")
        }
    }

    fun logShowAdsWhenClickFolderItem() {
        // Unlike the odd-count checks nearby, this one matches folder click counts 2, 4 and 6.
        if (!App.instance.isPremiumUser() && listOf(
                2,
                4,
                6
            ).contains((appSharePrefs as PreferencesSettings).folderClickCount)
        ) {
            logEvent("FOLDER_NAVIGATION_FOLDER_CLICK_${(appSharePrefs as PreferencesSettings).folderClickCount}")
        }
    }
    // endregion

    fun logEditRecordPopupShow() {
        logEvent("HOME_MANAGER_RECORD_EDIT_POPUP")
    }

    fun logEditRecord() {
        logEvent("HOME_MANAGER_RECORD_EDIT_CLICK")
    }

    fun logRecordEditNameVoice() {
        logEvent("HOME_RECORD_EDIT_NAMEVOICE_CLICK")
    }

    fun logRecordEditNoteVoice() {
        logEvent("HOME_RECORD_EDIT_NOTEVOICE_CLICK")
    }

    fun logRecordEditFormatNote() {
        logEvent("HOME_RECORD_EDIT_FORMAT_CLICK")
    }

    fun logRecordAtManagerClick() {
        logEvent("HOME_MANAGER_RECORD_CLICK")
    }

    /**
     * This method and the folder methods after it log only when the caller passes isFirstTime
     * true. The flag is not checked against stored state.
     */
    fun logFirstTimeChooseLanguage(isFirstTime: Boolean) {
        if (isFirstTime) {
            logEvent("SPLASH_SELECT_LANGUAGE_SCREEN")
        }
    }

    fun logFirstTimeSaveLanguage(isFirstTime: Boolean) {
        if (isFirstTime) {
            logEvent("SPLASH_SELECT_LANGUAGE_CLICK_SAVE")
        }
    }

    fun logFolderNameClick(isFirstTime: Boolean) {
        if (isFirstTime) {
            logEvent("FOLDER_NAME_CLICK")
        }
    }

    fun logNewFolderSaveClick(isFirstTime: Boolean){
        if (isFirstTime) {
            logEvent("FOLDER_SAVE_CLICK")
        }

    }

    fun logFolderBackgroundClick(isFirstTime: Boolean){
        if(isFirstTime){
            logEvent("FOLDER_BACKGROUND_CLICK")
        }
    }

    fun logPickColorFolder(isFirstTime: Boolean) {
        if (isFirstTime) {
            logEvent("FOLDER_COLOR_CLICK")
        }

    }

    fun logSaveFolderShowInter(isFirstTime: Boolean) {
        if (isFirstTime) {
            logEvent("FOLDER_SAVE_SHOW_INTER_ADS")
        }

    }

    fun logFolderNavigationShowInterTime() {

        // There is no premium check here, unlike the sound-quality and record-detail ad events, so
        // counts 1, 3 or 5 log for every user.
        if (listOf(1, 3, 5)
                .contains((appSharePrefs as PreferencesSettings).timeClickHomeFolder)
        ) {
            logEvent("FOLDER_NAVIGATION_SHOW_INTER_ADS_${(appSharePrefs as PreferencesSettings).timeClickHomeFolder}")
        }

    }


}
