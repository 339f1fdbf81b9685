/*
 * Concrete view model that passes its navigator straight to AbstractViewModel.
 */
package com.syleto.common.ui.viewmodel

import navigation.Navigator
import viewmodel.AbstractViewModel

class BaseViewModel(override val navigator: Navigator) : AbstractViewModel(navigator)
