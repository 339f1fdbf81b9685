package com.syleto.core.telnefen.ui.viewmodel

import base.BaseViewModel2
import elvenex.Navigator

class TelneFenViewModel(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    /**
     * Built on first access, so no state object exists until read.
     */
    private val viewState by lazy {
        TelneFenViewState()
    }
}
