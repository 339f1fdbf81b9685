/*
 * Fills an observable list of intro pages from IntroPageFactory when the view model is created, so
 * that bound views can display them.
 */
package com.syleto.recorder.ui.main.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import base.BaseViewModel2
import com.syleto.recorder.model.model.IntroData
import com.syleto.recorder.model.model.IntroPageFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {
    val items = ObservableArrayList<IntroData>()

    override fun onCreate() {
        super.onCreate()
        val data = IntroPageFactory.getDefault(context)
        // Clearing first keeps the list from holding the pages twice if onCreate runs again.
        items.clear()
        items.addAll(data)
    }
}
