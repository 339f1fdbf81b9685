/*
 * Keeps the app's settings, counters and flags as key-value entries in one SharedPreferences file,
 * and exposes each one as a read-write property of PreferencesStore. Each getter reads its key
 * again on every access and returns a fixed fallback when the key is absent. Each setter passes
 * the new value to putPreference on the same sharedPrefs, so this class holds no cached values.
 * Two properties go through Gson: a list of booleans and a RestoreInfo object are stored as JSON
 * strings and parsed back on every read. Each property touches only its own key, so the properties
 * can be called in any order.
 */
package com.syleto.recorder.model.model

import android.content.Context
import android.content.SharedPreferences
import app.util.KeyboardUtils.Companion.putPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Both collaborators are constructor parameters, so another SharedPreferences file or Gson
 * configuration can replace the defaults that the secondary constructor builds.
 */
class PreferencesSettings(
    val sharedPrefs: SharedPreferences,
    private val gson: Gson
) : PreferencesStore {
    /** The store on the app's preference file "VPN", the one the app component opens. */
    constructor(context: Context) : this(context.getSharedPreferences("VPN", Context.MODE_PRIVATE), Gson())

    /**
     * Each constant's string is the key written to disk. Changing a string leaves entries already
     * stored under the old key unread, while renaming only the constant changes nothing on disk.
     * SharedPreferences throws ClassCastException when a key written as one type is read as
     * another, so a key must keep the type its property uses.
     */
    companion object {
        private const val SOUND_QUALITY = "SOUND_QUALITY"
        private const val BACKGROUND = "BACKGROUND"
        private const val IS_ENABLE_OVERLAY = "IS_ENABLE_OVERLAY"
        private const val TIME_CLICK_PAUSE_RECORDING = "TIME_CLICK_PAUSE_RECORDING"
        private const val RECORD_COUNT = "RECORD_COUNT"
        private const val TIME_CLICK_SOUND_QUALITY = "TIME_CLICK_SOUND_QUALITY"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val CURRENT_COUNTRY_CODE = "CURRENT_COUNTRY_CODE"
        private const val CURRENT_LANGUAGE = "CURRENT_LANGUAGE"
        private const val IS_FIRST_SELECTED_BG = "IS_FIRST_SELECTED_BG"
        private const val IS_FIRST_OPEN = "IS_FIRST_OPEN"
        private const val IS_AFTER_CALL = "IS_AFTER_CALL"
        private const val IS_CALLDORADO_ACCEPTED = "IS_CALLDORADO_ACCEPTED"
        private const val OPEN_TIMES = "OPEN_TIMES"
        private const val IS_REQUEST_PERMISSION = "IS_REQUEST_PERMISSION"
        private const val IS_USER_RATE = "IS_USER_RATE"
        private const val PASS_SECRET = "PASS_SECRET"
        private const val INCOMING = "INCOMING"
        private const val OUTGOING = "OUTGOING"
        private const val IS_PURCHASE = "IS_PURCHASE"
        private const val LATEST_BACKUP_TIME = "LATEST_BACKUP_TIME"
        private const val INSTALL_TIME = "INSTALL_TIME"
        private const val IS_REMIND_SET_SECRET = "IS_REMIND_SET_SECRET"
        private const val PASSCODE = "PASSCODE"
        private const val IS_FACE_ID = "IS_FACE_ID"
        private const val FORMAT_AUDIO = "FORMAT_AUDIO"
        private const val SAMPLING_RATE = "SAMPLING_RATE"
        private const val TIMES_TO_SHOW_PHONE_CALL_PERMISSION =
            "TIMES_TO_SHOW_PHONE_CALL_PERMISSION"
        private const val LIST_SHOW_CASE = "LIST_SHOW_CASE"
        private const val TIME_CLICK_PREMIUM_AT_HOME = "TIME_CLICK_PREMIUM_AT_HOME"
        private const val TIME_CLICK_HOME_FOLDER = "TIME_CLICK_HOME_FOLDER"
        private const val TIME_CLICK_RECORDING = "TIME_CLICK_RECORDING"
        private const val TIME_SAVE_RECORDING_SUCCEED = "TIME_SAVE_RECORDING_SUCCEED"
        private const val TIME_PLAY_RECORD = "TIME_PLAY_RECORD"
        private const val TIME_OPEN_APP = "TIME_OPEN_APP"
        private const val FIRST_TIME_SAVE_RECORD_SUCCEED = "FIRST_TIME_SAVE_RECORD_SUCCEED"
        private const val FOLDER_CLICK_COUNT = "FOLDER_CLICK_COUNT"
        private const val IS_AUTO_BACKUP = "IS_AUTO_BACKUP"
        private const val IS_SYNC_BACKUP = "IS_SYNC_BACKUP"
        private const val RESTORE_INFO = "RESTORE_INFO"
        private const val IS_AUTO_LOCK = "IS_AUTO_LOCK"
    }


    /**
     * An absent key reads as the empty string, so a device id that was never set comes back as ""
     * rather than null.
     */
    override var deviceId: String?
        get() = sharedPrefs.getString(DEVICE_ID, "")
        set(value) {
            sharedPrefs.putPreference(DEVICE_ID, value)
        }
    override var currentCountryCode: String
        get() = sharedPrefs.getString(CURRENT_COUNTRY_CODE, "") as String
        set(value) {
            sharedPrefs.putPreference(CURRENT_COUNTRY_CODE, value)
        }

    /**
     * An empty or missing stored value falls back to the default locale's language code. For
     * example, with nothing stored on a device whose locale is French, this returns "fr". Setting
     * "" therefore makes the property follow the device language again.
     */
    override var currentCodeLang: String
        get() = (sharedPrefs.getString(CURRENT_LANGUAGE, "") as String).ifEmpty { Locale.getDefault().language }
        set(value) {
            sharedPrefs.putPreference(CURRENT_LANGUAGE, value)
        }

    /**
     * The getter cannot tell a key that was never written from one that holds false. The same
     * holds for every Boolean property here, and for 0 in the Int and Long ones.
     */
    override var isFirstOpen: Boolean
        get() = sharedPrefs.getBoolean(IS_FIRST_OPEN, false)
        set(value) {
            sharedPrefs.putPreference(IS_FIRST_OPEN, value)
        }

    override var isCalldoradoAccepted: Boolean
        get() = sharedPrefs.getBoolean(IS_CALLDORADO_ACCEPTED, false)
        set(value) {
            sharedPrefs.putPreference(IS_CALLDORADO_ACCEPTED, value)
        }

    override var isAfterCall: Boolean
        get() = sharedPrefs.getBoolean(IS_AFTER_CALL, false)
        set(value) {
            sharedPrefs.putPreference(IS_AFTER_CALL, value)
        }

    /**
     * An increment such as openTimes++ runs as one get followed by one set, which are two separate
     * accesses to the preference file.
     */
    override var openTimes: Int
        get() = sharedPrefs.getInt(OPEN_TIMES, 0)
        set(value) {
            sharedPrefs.putPreference(OPEN_TIMES, value)
        }

    override var isFirstSelectedBackground: Boolean
        get() = sharedPrefs.getBoolean(IS_FIRST_SELECTED_BG, false)
        set(value) {
            sharedPrefs.putPreference(IS_FIRST_SELECTED_BG, value)
        }

    /**
     * The property name and its key differ: the count is stored under RECORD_COUNT. Renaming the
     * property is safe only if that key stays the same.
     */
    override var currentRecordingsFree: Int
        get() = sharedPrefs.getInt(RECORD_COUNT, 0)
        set(value) {
            sharedPrefs.putPreference(RECORD_COUNT, value)
        }

    override var timeClickPauseRecording: Int
        get() = sharedPrefs.getInt(TIME_CLICK_PAUSE_RECORDING, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_CLICK_PAUSE_RECORDING, value)
        }

    override var isRequestPermission: Boolean
        get() = sharedPrefs.getBoolean(IS_REQUEST_PERMISSION, false)
        set(value) {
            sharedPrefs.putPreference(IS_REQUEST_PERMISSION, value)
        }

    override var isUserRated: Boolean
        get() = sharedPrefs.getBoolean(IS_USER_RATE, false)
        set(value) {
            sharedPrefs.putPreference(IS_USER_RATE, value)
        }

    /**
     * Reads "" when no secret was ever stored, so callers treat the empty string as meaning "not
     * set".
     */
    override var passSecret: String?
        get() = sharedPrefs.getString(PASS_SECRET, "")
        set(value) {
            sharedPrefs.putPreference(PASS_SECRET, value)
        }
    override var isIncomingCallEnabled: Boolean
        get() = sharedPrefs.getBoolean(INCOMING, false)
        set(value) {
            sharedPrefs.putPreference(INCOMING, value)
        }
    override var isOutgoingCallEnabled: Boolean
        get() = sharedPrefs.getBoolean(OUTGOING, false)
        set(value) {
            sharedPrefs.putPreference(OUTGOING, value)
        }

    override var isPurchased: Boolean
        get() = sharedPrefs.getBoolean(IS_PURCHASE, false)
        set(value) {
            sharedPrefs.putPreference(IS_PURCHASE, value)
        }

    /**
     * 0L is returned until a backup time has been written, so 0 means no recorded backup.
     */
    override var latestBackupTime: Long
        get() = sharedPrefs.getLong(LATEST_BACKUP_TIME, 0L)
        set(value) {
            sharedPrefs.putPreference(LATEST_BACKUP_TIME, value)
        }

    override var installTime: Long
        get() = sharedPrefs.getLong(INSTALL_TIME, 0L)
        set(value) {
            sharedPrefs.putPreference(INSTALL_TIME, value)
        }

    override var isRemindToSecret: Boolean
        get() = sharedPrefs.getBoolean(IS_REMIND_SET_SECRET, false)
        set(value) {
            sharedPrefs.putPreference(IS_REMIND_SET_SECRET, value)
        }

    /**
     * Like passSecret, this returns "" rather than null when the key is absent.
     */
    override var passcode: String?
        get() = sharedPrefs.getString(PASSCODE, "")
        set(value) {
            sharedPrefs.putPreference(PASSCODE, value)
        }

    override var isFaceID: Boolean
        get() = sharedPrefs.getBoolean(IS_FACE_ID, false)
        set(value) {
            sharedPrefs.putPreference(IS_FACE_ID, value)
        }

    /**
     * An empty or missing value reads as "AAC", so storing "" resets the format to that default.
     */
    override var formatAudio: String?
        get() = (sharedPrefs.getString(FORMAT_AUDIO, "") as String).ifEmpty { "AAC" }
        set(value) {
            sharedPrefs.putPreference(FORMAT_AUDIO, value)
        }

    /**
     * An empty or missing value reads as the string "44". The property stays a String and is not
     * parsed into a number here.
     */
    override var samplingRate: String?
        get() = (sharedPrefs.getString(SAMPLING_RATE, "") as String).ifEmpty { "44" }
        set(value) {
            sharedPrefs.putPreference(SAMPLING_RATE, value)
        }

    override var timesToShowPhoneCallStatePermission: Int
        get() = sharedPrefs.getInt(TIMES_TO_SHOW_PHONE_CALL_PERMISSION, 0)
        set(value) {
            sharedPrefs.putPreference(TIMES_TO_SHOW_PHONE_CALL_PERMISSION, value)
        }

    override var isShowShowcases: ArrayList<Boolean>
        get() {
            // The anonymous TypeToken subclass keeps the Boolean element type that erasure would
            // otherwise drop. Without it, Gson could not be told the list's element type.
            val type = object : TypeToken<ArrayList<Boolean>>() {}.type
            val data = sharedPrefs.getString(LIST_SHOW_CASE, "")
            // With nothing stored, each read builds a new two-element list [true, true].
            if (data.isNullOrEmpty()) return arrayListOf(true, true)
            // Each read parses a fresh list. Changing the returned list does not persist anything;
            // the caller must assign the list back through the setter.
            return gson.fromJson(data, type)
        }
        set(value) {
            // The whole list is serialized to one JSON string under a single key. For example,
            // [false, true] is stored as "[false,true]".
            sharedPrefs.putPreference(LIST_SHOW_CASE, gson.toJson(value))
        }

    override var timeClickPremiumAtHome: Int
        get() = sharedPrefs.getInt(TIME_CLICK_PREMIUM_AT_HOME, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_CLICK_PREMIUM_AT_HOME, value)
        }
    override var timeClickHomeFolder: Int
        get() = sharedPrefs.getInt(TIME_CLICK_HOME_FOLDER, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_CLICK_HOME_FOLDER, value)
        }
    override var timeClickRecording: Int
        get() = sharedPrefs.getInt(TIME_CLICK_RECORDING, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_CLICK_RECORDING, value)
        }
    /**
     * An empty or missing value reads as "HIGH_QUALITY". Storing "" returns the property to that
     * default.
     */
    override var soundQuality: String?
        get() = (sharedPrefs.getString(SOUND_QUALITY, "") as String).ifEmpty { "HIGH_QUALITY" }
        set(value) {
            sharedPrefs.putPreference(SOUND_QUALITY, value)
        }
    override var timeClickSoundQuality: Int
        get() = sharedPrefs.getInt(TIME_CLICK_SOUND_QUALITY, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_CLICK_SOUND_QUALITY, value)
        }

    /**
     * Like the other click and usage counters here, this starts at 0 and changes only when a
     * caller writes back a new number.
     */
    override var timeSaveRecordSucceed: Int
        get() = sharedPrefs.getInt(TIME_SAVE_RECORDING_SUCCEED, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_SAVE_RECORDING_SUCCEED, value)
        }
    override var timePlayRecord: Int
        get() = sharedPrefs.getInt(TIME_PLAY_RECORD, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_PLAY_RECORD, value)
        }
    override var timeOpenApp: Int
        get() = sharedPrefs.getInt(TIME_OPEN_APP, 0)
        set(value) {
            sharedPrefs.putPreference(TIME_OPEN_APP, value)
        }

    /**
     * Stays false until some caller sets it. This class never flips it by itself.
     */
    override var firstTimeSaveRecordSucceed: Boolean
        get() = sharedPrefs.getBoolean(FIRST_TIME_SAVE_RECORD_SUCCEED, false)
        set(value) {
            sharedPrefs.putPreference(FIRST_TIME_SAVE_RECORD_SUCCEED, value)
        }

    override var folderClickCount: Int
        get() = sharedPrefs.getInt(FOLDER_CLICK_COUNT, 0)
        set(value) {
            sharedPrefs.putPreference(FOLDER_CLICK_COUNT, value)
        }
    override var isEnableOverlay: Boolean
        get() = sharedPrefs.getBoolean(IS_ENABLE_OVERLAY, false)
        set(value) {
            sharedPrefs.putPreference(IS_ENABLE_OVERLAY, value)
        }
    override var isAutoBackup: Boolean
        get() = sharedPrefs.getBoolean(IS_AUTO_BACKUP, false)
        set(value) {
            sharedPrefs.putPreference(IS_AUTO_BACKUP, value)
        }
    override var isSyncBackup: Boolean
        get() = sharedPrefs.getBoolean(IS_SYNC_BACKUP, false)
        set(value) {
            sharedPrefs.putPreference(IS_SYNC_BACKUP, value)
        }

    /**
     * Stored as a JSON string, the same way as the showcase list.
     */
    override var restoreInfo: RestoreInfo
        get() {
            val data = sharedPrefs.getString(RESTORE_INFO, "")
            // When the key is absent, data is "". Gson returns null for empty input, so the elvis
            // operator supplies a default RestoreInfo() instead of returning null.
            return gson.fromJson(data, RestoreInfo::class.java) ?: RestoreInfo()
        }
        set(value) {
            // The whole object is rewritten as one JSON string, so every field is replaced
            // together on each assignment.
            sharedPrefs.putPreference(RESTORE_INFO, gson.toJson(value))
        }
    override var isAutoLock: Boolean
        get() = sharedPrefs.getBoolean(IS_AUTO_LOCK, false)
        set(value) {
            sharedPrefs.putPreference(IS_AUTO_LOCK, value)
        }

    /**
     * Unlike soundQuality or formatAudio, an empty value is returned as "" with no fallback.
     */
    override var background: String?
        get() = sharedPrefs.getString(BACKGROUND, "")
        set(value) {
            sharedPrefs.putPreference(BACKGROUND, value)
        }
}
