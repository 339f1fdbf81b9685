package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.k_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope
import app.analytics.BottomSheetItem
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.SortOption
import com.syleto.recorder.model.utils.MediaStoreSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import events.RecorderChangedEvent
import events.RecorderEvent
import events.RecorderListChangedEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.RecorderTabInvoker
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

@HiltViewModel
class RecorderTabViewModel @Inject constructor(
    override val navigator: Navigator,
    override val recorderRepository: RecorderRepository,
) : RecorderViewModel(navigator, recorderRepository) {

    var bottomSheetItem: BottomSheetItem? = null

    val isRefreshing = ObservableBoolean(false)

    private val type by lazy {
        bundle?.getSerializable("TYPE")
    }

    val recorders = k_2<Recorder>()

    /**
     * Null when TYPE is absent or not a CallType; that null goes to getFilterTypes.
     */
    private val filterType: CallType? by lazy { type as? CallType }

    var sortOption = SortOption.DATE

    val isEmptyLiveData = d0_2(false)

    override fun onCreate() {
        super.onCreate()

        registerEventBus()
        // Every load in this class passes shouldRefresh true, replacing the list rather than
        // appending.
        loadRecorders(filterType, true)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderRenameEvent: RecorderListChangedEvent) {
        loadRecorders(filterType, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderRenameEvent: RecorderChangedEvent) {
        loadRecorders(filterType, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderEvent: RecorderEvent) {
        loadRecorders(filterType, true)
    }

    private fun loadRecorders(
        selectedFilterTypes: CallType? = null,
        shouldRefresh: Boolean = false,
        callback: RecorderTabInvoker? = null
    ) {
        val filterTypes = MediaStoreSaver.getFilterTypes(selectedFilterTypes)
        isLoading.b(true)
        // Overlapping loads are not cancelled. Each one clears and refills on Main, so the one
        // finishing last decides the list.
        viewModelScope.launch(Dispatchers.IO) {
            val result = sortRecorders(filterTypes)
            withContext(Dispatchers.Main) {
                // With shouldRefresh false, results are appended to the existing items.
                if (shouldRefresh) {
                    recorders.clear()
                }
                recorders.addAll(result)
                // Computed after adding, so it reflects the final list.
                isEmptyLiveData.j(recorders.isEmpty())
                isLoading.b(false)
                callback?.invoke()
            }
        }
    }

    private suspend fun sortRecorders(
        filterTypes: ArrayList<CallType>,
    ): ArrayList<Recorder> {
        val sortedRecorders = recorderRepository.getRecordersSortedByName(filterTypes)
        // Re-sorted ignoring case, e.g. "apple", "Banana", "cherry", where plain String order
        // would put "Banana" first. sortWith is stable, so names equal ignoring case keep the
        // repository's order.
        sortedRecorders.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { recorder: Recorder -> recorder.name })
        return sortedRecorders
    }
}
