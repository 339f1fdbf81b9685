/*
 * Holds one observable loading flag, starting false, for data binding.
 */
package com.syleto.recorder.ui.main.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableBoolean
import base.BaseViewModel2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthViewModel @Inject constructor(
    override val navigator: Navigator,
) : BaseViewModel2(navigator) {

    val loading = ObservableBoolean(false)

}
