/*
 * Loads the recording list for one tab into an observable list, with refresh and empty-state
 * flags. The list is filtered by the call type in the TYPE argument and ordered by sortOption.
 * onCreate registers for EventBus and loads once, and each of the three change events triggers a
 * full reload. Loads run on IO with only the newest kept, publish their results on Main, and after
 * a refreshing load pass the result to CopyRecorderFilesAction.
 */
package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BottomSheetItem
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.SortOption
import com.syleto.recorder.model.utils.MediaStoreSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import event.RecorderChangedEvent
import events.RecorderEvent
import event.RecorderListChangedEvent
import app.analytics.SharePrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.RecorderTabInvoker
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel
import app.recorder.viewmodel.UpdatePremiumRecordsAction
import app.recorder.viewmodel.CopyRecorderFilesAction

@HiltViewModel
class RecorderTabViewModel @Inject constructor(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository,
) : RecorderViewModel(navigator) {
    @Inject
    lateinit var sharePrefs: SharePrefs


    var bottomSheetItem: BottomSheetItem? = null

    /** A load is running. */
    val isRefreshing = ObservableBoolean(false)

    /**
     * True only while the table has no recordings at all (LoadRecordsAction's isLoading2): the
     * binding then shows the first-record prompt instead of the empty-list view.
     */
    val isLoading = ObservableBoolean(false)

    /**
     * Read untyped; filterType narrows it and gives null for a missing or non-CallType value.
     */
    private val type by lazy {
        arguments?.getSerializable("TYPE")
    }

    val recorders = ObservableArrayList<Recorder>()

    val filterType: CallType? by lazy { type as? CallType }

    /**
     * Changing this affects only the next loadRecorders call.
     */
    var sortOption = SortOption.DATE

    val isEmptyLiveData = MutableLiveData(false)

    private var loadJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        registerEventBus()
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

    fun loadRecorders(
        selectedFilterTypes: CallType? = null,
        shouldRefresh: Boolean = false,
        callback: (() -> Any)? = null
    ) {
        val filterTypes = MediaStoreSaver.getFilterTypes(selectedFilterTypes)
        // isRefreshing goes up before the cancel, so it stays up across a replaced load until the
        // newest one finishes.
        isRefreshing.set(true)
        // A new load cancels the one still running, so only the latest load fills the list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val tableHasRecords = recorderRepository.doesTableHaveRecords()
            val result = sortRecorders(filterTypes)
            withContext(Dispatchers.Main) {
                // Without shouldRefresh the new results are appended after the current rows. Every
                // load started inside this class passes true.
                if (shouldRefresh) {
                    recorders.clear()
                }
                recorders.addAll(result)
                // isEmptyLiveData reflects the list, while isLoading comes from the table check. A
                // filter can leave the list empty while the table still has rows.
                isEmptyLiveData.value = recorders.isEmpty()
                isLoading.set(!tableHasRecords)
                isRefreshing.set(false)
                callback?.invoke()
            }
            // Files of listed recordings missing here come back from the backup (LoadRecordsAction's last step).
            if (shouldRefresh) CopyRecorderFilesAction(this@RecorderTabViewModel, result)(this)
        }
    }

    /** Saves a changed recording (favourite, note ...), then runs callback on Main. */
    fun updateRecorder(recorder: Recorder, callback: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            // callback runs on Main after the save, and not at all if saveRecorder throws.
            recorderRepository.saveRecorder(recorder)
            withContext(Dispatchers.Main) { callback?.invoke() }
        }
    }

    /** Replaces the listed row of the same recording, e.g. after it was saved. */
    fun updateRecorder(recorder: Recorder) {
        // Matches by id; a recording not in the list is ignored rather than added.
        val index = recorders.indexOfFirst { it.id == recorder.id }
        if (index >= 0) recorders[index] = recorder
    }

    /** After a purchase the recordings past the free quota are unlocked. */
    fun updatePremiumRecords() {
        viewModelScope.launch(Dispatchers.IO) { UpdatePremiumRecordsAction(this@RecorderTabViewModel)(this) }
    }

    private suspend fun sortRecorders(
        filterTypes: ArrayList<CallType>,
    ): ArrayList<Recorder> {
        // DATE, and any option not listed, use getRecorders in the order the repository returns.
        return when (sortOption) {
            SortOption.NAME -> {
                val sortedRecorders = recorderRepository.getRecordersSortedByName(filterTypes)
                // The name query is re-sorted case-insensitively, so "apple" comes before
                // "Banana", which a plain comparison would put after it.
                sortedRecorders.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { recorder: Recorder -> recorder.name })
                sortedRecorders
            }
            SortOption.FOLDER -> recorderRepository.getRecordersSortedByFolder(filterTypes)
            SortOption.FAVORITE -> recorderRepository.getFavourites(filterTypes)
            else -> recorderRepository.getRecorders(filterTypes)
        }
    }
}
