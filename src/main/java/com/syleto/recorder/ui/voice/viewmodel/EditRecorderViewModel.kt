/*
 * Backs a screen that edits one recorder, with the recorder and an optional folder action taken
 * lazily from the screen arguments. Folders are loaded on a coroutine in onCreate, and loaded
 * again each time a RecorderChangedEvent arrives. Event-bus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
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
import app.recorder.voice.ArgumentProvider
import app.recorder.voice.loadFolders

class EditRecorderViewModel(
    override val navigator: Navigator,
    val folderRepository: FolderRepository,
    val recorderRepository: RecorderRepository,
) : RecorderViewModel(navigator) {
    /**
     * Reads argument index 1 and casts to a nullable type, so the folder may be absent, whereas
     * recorder at index 0 is cast to non-null and must be supplied.
     */
    val folder: FolderAction? by lazy { ArgumentProvider(this, 1).invoke() as FolderAction? }

    val recorder: Recorder by lazy { ArgumentProvider(this, 0).invoke() as Recorder }
    val observableList = ObservableArrayList<Any>()
    val isLoading = ObservableBoolean(false)
    val name = ObservableField("")

    var title: String = ""

    // Reloads the folder list whenever a recorder changes elsewhere.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        // The handler runs on the main thread, so the loading flag changes before the coroutine
        // starts.
        isLoading.set(true)
        // loadFolders clears before adding, so each reload replaces the list.
        viewModelScope.launch {
            loadFolders()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registering before the first load means a change posted during that load still triggers
        // another reload.
        registerEventBus()
        isLoading.set(true)
        viewModelScope.launch {
            loadFolders()
        }
    }

    override fun onDestroy() {
        // Without this, the instance would keep receiving events and launching loads after the
        // screen is gone.
        unregisterEventBus()
        super.onDestroy()
    }
}
