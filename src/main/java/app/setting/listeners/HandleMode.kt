package app.setting.listeners

/**
 * What the PIN pad guards (extra MODE_HANDLE): the app passcode or the secret folder's password.
 */
enum class HandleMode {
    PROTECT,
    SECRET
}
