package app.premium.listeners

/** Where the premium screen was opened from; EventLogger names its events after it. */
enum class PremiumEventType {
    NORMAL,
    ADD_SECRET,
    AT_SECRET,
    AT_HOME_RECORDING,
    AT_HOME_RECORD_EDIT_SAVE,
    AT_POPUP_WATCH_VIDEO,
    SAVE_RENAME_DIALOG,
    SETTING_APP_PASSWORD,
    SETTING_PASSWORD_CLICK,
    SETTING_BACKUP_TO_CLOUD,
    SETTING_BACKUP_TO_CLOUD_CLICK,
    SETTING_QUALITY_HIFI_CLICK,
    SETTING_SOUND_QUALITY_HIFI,
    SPLASH_SELECT_PREMIUM,
}
