package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.RecordingCategory
import event.RecorderUpdatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderDetailViewModel(
    override val navigator: Navigator,
    private val recorderRepository: RecorderRepository
) : RecorderViewModel(navigator) {
    val recorders by lazy { arrayListOf<Recorder>() }
    val settings by lazy {
        RecordingCategory()
    }
    val recorderItems = ObservableArrayList<Recorder>()
    val loading = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()
        loading.set(true)
        // The query runs on IO; the list and the loading flag are only changed back on Main, where
        // the bound views observe them.
        viewModelScope.launch(Dispatchers.IO) {
            val items = recorderRepository.getRecorders(settings)
            withContext(Dispatchers.Main) {
                recorderItems.clear()
                recorderItems.addAll(items)
                loading.set(false)
            }
        }
        // From here on, every RecorderUpdatedEvent reloads the whole list. onDestroy must
        // unregister to match.
        registerEventBus()
    }

    override fun onDestroy() {
        // Unregister first so the bus stops calling onEvent before the base teardown runs.
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * MAIN thread mode lets loading be set directly. Only the repository call moves to IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderUpdatedEvent) {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val items = recorderRepository.getRecorders(settings)
            withContext(Dispatchers.Main) {
                recorderItems.clear()
                recorderItems.addAll(items)
                loading.set(false)
            }
        }
    }

    /**
     * A null callback is skipped. Otherwise it runs on Main after the save finishes, with loading
     * already cleared.
     */
    fun updateRecorder(item: Recorder, callback: (() -> Unit)?) {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            recorderRepository.saveRecorder(item)
            withContext(Dispatchers.Main) {
                loading.set(false)
                callback?.invoke()
            }
        }
    }


}
