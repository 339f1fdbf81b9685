package com.syleto.recorder.ui.setting.widget.settingview

/**
 * Listener of a SettingItemView. A row tap goes to CallbackAdapter kind 12, which routes it by
 * row through the listener (the SettingFragment); the switch of a row reports here.
 */
interface SettingItemListener {
    fun checkedChange(value: Boolean) {}

    /** True consumes the touch, so the switch does not toggle itself. */
    fun onSwitchTouch(): Boolean = false
}
