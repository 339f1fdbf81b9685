package com.syleto.core.telnefen.ui.viewmodel

import base.BaseViewModel2
import elvenex.Navigator
import app.callbacks.LazyValueProvider

class TelneFenViewModel(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    /**
     * Built on first access from the SHOW_INTRO_APP argument (LazyValueProvider kind 6): an
     * ObservableField<TelneFen> that the binding reads through viewState.value.
     */
    val viewState = lazy(LazyValueProvider(this, 6))
}
