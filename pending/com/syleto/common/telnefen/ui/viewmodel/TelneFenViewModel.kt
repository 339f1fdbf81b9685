/*
 * Exposes the intro data passed to the screen as an observable field, read once from the bundle on
 * first use.
 */
package com.syleto.common.telnefen.ui.viewmodel

import android.os.Build
import androidx.databinding.ObservableField
import base.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.IntroAppData
import viewmodel.AbstractViewModel

@HiltViewModel
class TelneFenViewModel @Inject constructor(
    override val navigator: Navigator
) : AbstractViewModel(navigator) {
    @Suppress("DEPRECATION")
    val telneFenData by lazy {
        val bundle = bundle
        val data = if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                // A missing key or a value of another type gives null through the safe cast.
                bundle.getSerializable("SHOW_INTRO_APP") as? IntroAppData
            } else {
                bundle.getSerializable("SHOW_INTRO_APP") as? IntroAppData
            }
        } else {
            null
        }
        ObservableField(data)
    }
}
