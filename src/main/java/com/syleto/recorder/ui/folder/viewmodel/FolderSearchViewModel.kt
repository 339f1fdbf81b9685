/*
 * Keeps folders filled with the results of the most recent folder search, run on IO and published
 * on Main. searchQuery remembers the last query, so onCreate and each RecorderChangedEvent rerun
 * it. searchJob holds the running search so that a new one replaces it.
 */
package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import event.RecorderChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderSearchViewModel(override val navigator: Navigator, val folderRepository: FolderRepository) : RecorderViewModel(navigator) {
    val folders = ObservableArrayList<Folder>()
    private var searchJob: Job? = null
    val loading = ObservableBoolean(false)
    private var searchQuery = ""

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
        search(searchQuery)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        search(searchQuery)
    }

    fun search(query: String) {
        searchQuery = query
        loading.set(true)
        // Cancelling the previous job keeps a slower earlier query from overwriting newer results.
        // For example, typing "a" then "ab" leaves only the "ab" search to reach the list.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val items = folderRepository.searchFolders(query)
            withContext(Dispatchers.Main) {
                folders.clear()
                folders.addAll(items)
                loading.set(false)
            }
        }
    }

    /**
     * Removes the cover image the folder kept in the app.
     */
    fun deleteFolderFiles(folder: Folder) {
        // Returns quietly when no context is held. takeIf skips directories and paths with no
        // file, so only an existing plain file is deleted.
        val context = contextRef?.get() ?: return
        folder.getFile(context).takeIf { it.isFile }?.delete()
    }
}
