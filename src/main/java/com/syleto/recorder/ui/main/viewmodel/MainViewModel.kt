package com.syleto.recorder.ui.main.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ProductDetailsLoader
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.bottombar.BottomBarMenu
import ui.bottombar.BottomBarType

@HiltViewModel
class MainViewModel @Inject constructor(
    override val navigator: Navigator,
    recorderRepository: RecorderRepository
) : BasePremiumViewModel(navigator) {

    /**
     * One bottom bar item per page, built once when the view model is constructed.
     */
    val itemList = BottomBarType.entries.map { BottomBarMenu(it, icon = it.icon) }

    /**
     * While true the layout hides its content.
     */
    val loading = ObservableBoolean(false)

    val premiumState: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onCreate() {
        super.onCreate()
        // LiveData.value must be set on the main thread. Observers see false until this coroutine
        // runs and reads isPremium.
        viewModelScope.launch(Dispatchers.Main) {
            premiumState.value = isPremium.get()
        }
        // The store's products tell whether the first-year discount can be offered.
        viewModelScope.launch(block = ProductDetailsLoader(this))
    }
}
