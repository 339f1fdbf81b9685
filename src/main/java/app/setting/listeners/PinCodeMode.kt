package app.setting.listeners

/**
 * Flow of the PIN pad (InputPasscodeActivity, extra MODE_PIN_CODE): create a PIN, enter it, change
 * it (old PIN first), or a forced entry that cannot be left.
 */
enum class PinCodeMode {
    CREATE,
    INPUT,
    CHANGE,
    FORCE
}
