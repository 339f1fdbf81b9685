/*
 * Loads every folder with its record count on IO, replaces folders with them on Main, then hands
 * the same list to processFolderImages. The list reloads in full on creation and whenever a
 * RecorderChangedEvent, FolderChangedEvent or FolderDeletedEvent arrives. Events are received only
 * while the view model is registered, between onCreate and onDestroy.
 */
package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.folder.processFolderImages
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

class FolderViewModel(override val navigator: Navigator, val folderRepository: FolderRepository) : RecorderViewModel(navigator) {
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

    fun loadFolders() {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val items = folderRepository.getFoldersWithRecordCount()
            withContext(Dispatchers.Main) {
                // The list is cleared and refilled rather than merged, so each load replaces the
                // previous content. loading drops before processFolderImages runs, and that call
                // gets the freshly loaded items.
                folders.clear()
                folders.addAll(items)
                loading.set(false)
                processFolderImages(this@FolderViewModel, items)
            }
        }
    }

    /**
     * Removes the cover image the folder kept in the app.
     */
    fun deleteFolderFiles(folder: Folder) {
        val context = contextRef?.get() ?: return
        // With no held context nothing is deleted, and only a path that is an existing file is
        // removed.
        folder.getFile(context).takeIf { it.isFile }?.delete()
    }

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
