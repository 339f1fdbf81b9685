package com.syleto.recorder.model.model

import app.analytics.SharePrefs

/**
 * Stored app settings, each exposed as a property with a getter and setter. A change to one side of
 * a pair should be matched on its partner. Counters are Int, and install and backup times are Long.
 * The Boolean list from isShowShowcases is replaced only as a whole by assigning it. The passcode
 * and passSecret values are held as plain strings at this level. currentCodeLang and
 * currentCountryCode come from SharePrefs.
 */
interface PreferencesStore : SharePrefs {
    var background: String?

    var currentRecordingsFree: Int

    var deviceId: String?

    var firstTimeSaveRecordSucceed: Boolean

    var folderClickCount: Int

    var formatAudio: String?

    var installTime: Long

    var latestBackupTime: Long

    var openTimes: Int

    var passSecret: String?

    var passcode: String?

    var restoreInfo: RestoreInfo

    var samplingRate: String?

    var soundQuality: String?

    var timeClickHomeFolder: Int

    var timeClickPauseRecording: Int

    var timeClickPremiumAtHome: Int

    var timeClickRecording: Int

    var timeClickSoundQuality: Int

    var timeOpenApp: Int

    var timePlayRecord: Int

    var timeSaveRecordSucceed: Int

    var timesToShowPhoneCallStatePermission: Int

    var isAfterCall: Boolean

    var isAutoBackup: Boolean

    var isAutoLock: Boolean

    var isCalldoradoAccepted: Boolean

    var isEnableOverlay: Boolean

    var isFaceID: Boolean

    var isFirstOpen: Boolean

    var isFirstSelectedBackground: Boolean

    var isIncomingCallEnabled: Boolean

    var isOutgoingCallEnabled: Boolean

    var isPurchased: Boolean

    var isRemindToSecret: Boolean

    var isRequestPermission: Boolean

    /**
     * Returns the whole flag list. Callers that change it need to assign it back to store the
     * change.
     */
    var isShowShowcases: ArrayList<Boolean>

    var isSyncBackup: Boolean

    var isUserRated: Boolean
}
