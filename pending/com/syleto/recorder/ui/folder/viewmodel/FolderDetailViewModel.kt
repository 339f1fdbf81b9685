package com.syleto.recorder.ui.folder.viewmodel

import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.folder.FolderDetailArgs
import app.folder.loadFolderRecorders
import app.folder.saveRecorder
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getUriFromFile
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import event.RecorderListChangedEvent
import events.RecorderEvent
import kotlinx.coroutines.launch
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderDetailViewModel(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository
) : RecorderViewModel(navigator) {
    /**
     * The folder shown (FOLDER argument); null when a category is shown instead.
     */
    val recorders: Lazy<Folder?> = lazy { FolderDetailArgs(this, 0).invoke() as Folder? }

    /**
     * The category shown (SETTING_ACTION argument) when no folder is given.
     */
    private val settings: Lazy<RecordingCategory?> = lazy { FolderDetailArgs(this, 1).invoke() as RecordingCategory? }

    val category: RecordingCategory? get() = settings.value

    fun getSettings(): RecordingCategory? = settings.value

    val recorderItems = ObservableArrayList<Recorder>()
    val loading = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()
        reload()
        // From here on, every RecorderEvent or RecorderListChangedEvent reloads the whole list. onDestroy must
        // unregister to match.
        registerEventBus()
    }

    override fun onDestroy() {
        // Unregister first so the bus stops calling onEvent before the base teardown runs.
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * The repository suspends off the main thread; the list and the loading flag change on Main,
     * where the bound views observe them.
     */
    private fun reload() {
        loading.set(true)
        viewModelScope.launch { loadFolderRecorders(this@FolderDetailViewModel) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderListChangedEvent) {
        reload()
    }

    /**
     * A null callback is skipped. Otherwise it runs on Main after the save finishes.
     */
    fun updateRecorder(item: Recorder, callback: (() -> Unit)?) {
        loading.set(true)
        viewModelScope.launch { saveRecorder(this@FolderDetailViewModel, item, callback) }
    }

    /**
     * Opens the tapped recording in the detail screen.
     */
    fun selectRecording(recorder: Recorder) {
        val activity = navigator.activity ?: return
        activity.startActivity(
            Intent(activity, RecorderDetailActivity::class.java)
                .putExtra("RECORDER", recorder)
                .putExtra("RECORDER_ACTION", PlaybackAction.PLAY)
        )
    }

    /**
     * Shares every recording listed here at once.
     */
    fun sharePlaylist() {
        val activity = navigator.activity ?: return
        val uris = ArrayList(recorderItems.map { activity.getUriFromFile(it.getFile(activity)) })
        if (uris.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("audio/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
