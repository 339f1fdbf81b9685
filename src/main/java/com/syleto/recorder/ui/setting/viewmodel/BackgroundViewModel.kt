/*
 * Holds the background icon choices for a settings screen, refilled with BackgroundIcon defaults
 * on each onCreate; selectedIndex and uiState are not set here.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import base.BaseViewModel2
import com.syleto.recorder.model.model.BackgroundIcon

class BackgroundViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val items = ObservableArrayList<BackgroundIcon>()
    /**
     * -1 means that no icon has been chosen yet.
     */
    var selectedIndex: Int = -1
    lateinit var uiState: BackgroundIcon

    override fun onCreate() {
        super.onCreate()
        items.clear()
        items += BackgroundIcon.getDefaults()
    }
}
