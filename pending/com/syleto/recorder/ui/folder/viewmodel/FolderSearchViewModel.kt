package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.folder.searchFolders
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import event.RecorderChangedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderSearchViewModel(override val navigator: Navigator, val folderRepository: FolderRepository) : RecorderViewModel(navigator) {
    val folders = ObservableArrayList<Folder>()
    /**
     * Holds the running search so a newer query can cancel it before its results land.
     */
    private var searchJob: Job? = null
    val loading = ObservableBoolean(false)
    /**
     * Remembered so change events re-run the query the user last entered.
     */
    private var searchQuery = ""

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
        setSearch(searchQuery)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        setSearch(searchQuery)
    }

    /**
     * Cancels the running search before launching, so a slower earlier query cannot overwrite
     * newer results; searchFolders waits 500 ms first, so fast typing runs one query.
     */
    fun setSearch(query: String) {
        searchQuery = query
        loading.set(true)
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchFolders(this@FolderSearchViewModel, query) }
    }

    /**
     * Removes the cover image the folder kept in the app.
     */
    fun deleteFolderFiles(folder: Folder) {
        val context = contextRef?.get() ?: return
        folder.getFile(context).takeIf { it.isFile }?.delete()
    }
}
