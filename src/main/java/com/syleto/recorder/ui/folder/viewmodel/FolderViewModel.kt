package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import event.FolderChangedEvent
import event.FolderDeletedEvent
import event.RecorderChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderViewModel(override val navigator: Navigator, private val folderRepository: FolderRepository) : RecorderViewModel(navigator) {
    val folders = ObservableArrayList<Folder>()
    val loading = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
        loadFolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * There is no incremental update: every event replaces the whole list. Reloads are not
     * cancelled, so when several overlap, the last one to finish wins.
     */
    fun loadFolders() {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val items = folderRepository.getFolders()
            withContext(Dispatchers.Main) {
                folders.clear()
                folders.addAll(items)
                loading.set(false)
            }
        }
    }

    /**
     * Recorder, folder and delete events all lead to the same full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        loadFolders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FolderChangedEvent) {
        loadFolders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FolderDeletedEvent) {
        loadFolders()
    }


}
