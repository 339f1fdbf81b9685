package com.syleto.recorder.ui.voice.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.FolderAction
import event.RecorderChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class EditRecorderViewModel(
    override val navigator: Navigator,
    val folderRepository: FolderRepository,
    val recorderRepository: RecorderRepository,
) : RecorderViewModel(navigator) {
    /**
     * Read from the navigator on first access rather than at construction, like recorder below.
     */
    val folder: FolderAction by lazy { navigator.getArgument<FolderAction>() }

    val recorder: Recorder by lazy { navigator.getArgument<Recorder>() }
    val observableList = ObservableArrayList<Any>()
    val isLoading = ObservableBoolean(false)
    val name = ObservableField("")

    var title: String = ""

    // Reloads the folder list whenever a recorder changes elsewhere.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val folders = folderRepository.getAll()
            // Clearing before adding makes each reload replace the list, so repeated events never
            // duplicate folders.
            observableList.clear()
            observableList.addAll(folders)
            isLoading.set(false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with unregisterEventBus in onDestroy; events arrive only between these two calls.
        registerEventBus()
        isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val folders = folderRepository.getAll()
            observableList.clear()
            observableList.addAll(folders)
            isLoading.set(false)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this instance
        // during teardown.
        unregisterEventBus()
        super.onDestroy()
    }
}
