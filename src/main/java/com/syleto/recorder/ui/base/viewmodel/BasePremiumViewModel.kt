/*
 * Holds premium status in an ObservableBoolean, seeded once from BillingManager when the view
 * model is constructed.
 */
package com.syleto.recorder.ui.base.viewmodel

import androidx.databinding.ObservableBoolean
import elvenex.Navigator
import base.BaseViewModel2
import biometric.BillingManager

open class BasePremiumViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val isPremium = ObservableBoolean(BillingManager.getInstance().isPremiumUser())
}
