/*
 * Runs keyword searches over recordings, limited to the call types derived from the TYPE argument,
 * and shows the results in an observable list. onCreate takes the starting keyword from
 * NAME_RECORDER, registers for EventBus and searches at once. Any RecorderEvent then reruns the
 * last keyword, so results follow changes made elsewhere. Only the latest search job is kept, and
 * saves go through the repository or RecorderSearchSaveAction.
 */
package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.recorder.viewmodel.RecorderSearchSaveAction
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.utils.MediaStoreSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import events.RecorderEvent
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@HiltViewModel
class RecorderSearchViewModel @Inject constructor(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository,
) : BaseViewModel2(navigator) {

    /**
     * A missing TYPE, or one of another class, gives null, which is passed on to getFilterTypes.
     */
    private val type: CallType? by lazy {
        arguments?.getSerializable("TYPE") as? CallType
    }

    /** The call types searched (DebouncedSearchAction reads them). */
    val recorderLazy = lazy { MediaStoreSaver.getFilterTypes(type) }

    private val recorder: Recorder? by lazy {
        arguments?.getParcelable("RECORDER")
    }

    var searchKeyword: String = ""

    val searchResults = ObservableArrayList<Recorder>()

    val isEmpty = ObservableBoolean(true)

    val isLoading = ObservableBoolean(false)

    private var searchJob: Job? = null

    private val recorderId = UUID.randomUUID()

    override fun onCreate() {
        super.onCreate()
        searchKeyword = arguments?.getString("NAME_RECORDER") ?: ""
        registerEventBus()
        search(searchKeyword)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderEvent: RecorderEvent) {
        search(searchKeyword)
    }

    fun search(keyword: String) {
        // The keyword is stored first so that event-driven refreshes repeat this search.
        searchKeyword = keyword
        this.isLoading.set(true)
        // Cancelling the running job stops an older, slower search from overwriting this one's
        // results, because the cancelled job never enters withContext(Main).
        this.searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val recorders = recorderRepository.searchRecorders(keyword, MediaStoreSaver.getFilterTypes(type))
            withContext(Dispatchers.Main) {
                // Clear followed by addAll replaces the whole list on Main.
                searchResults.clear()
                searchResults.addAll(recorders)
                isLoading.set(false)
            }
        }
    }

    /** Saves a changed recording (favourite, note ...), then runs callback on Main. */
    fun updateRecorder(recorder: Recorder, callback: (() -> Unit)?) {
        this.isLoading.set(true)
        viewModelScope.launch { RecorderSearchSaveAction(this@RecorderSearchViewModel, recorder, callback)(this) }
    }

    fun renameRecorder(recorder: Recorder, callback: (() -> Unit)?) {
        this.isLoading.set(true)
        // Unlike updateRecorder, this writes with update directly on IO, then lowers isLoading and
        // runs callback on Main.
        viewModelScope.launch(Dispatchers.IO) {
            recorderRepository.update(recorder)
            withContext(Dispatchers.Main) {
                isLoading.set(false)
                callback?.invoke()
            }
        }
    }
}
