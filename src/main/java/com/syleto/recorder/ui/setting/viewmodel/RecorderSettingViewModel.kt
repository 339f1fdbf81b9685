/*
 * A view model with no state or behaviour of its own beyond BaseViewModel2, bound to the given
 * navigator.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import base.BaseViewModel2

class RecorderSettingViewModel(override val navigator: Navigator) : BaseViewModel2(navigator)
