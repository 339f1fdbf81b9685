/*
 * Backs a screen listing the recordings of one folder. It reads its two arguments lazily and asks
 * loadFolderRecorders to fill recorderItems on creation and again on every RecorderEvent or
 * RecorderChangedEvent. It saves single recordings through recorderRepository. The loading flag is
 * raised before each load or save, but only updateRecorder lowers it here. Event-bus registration
 * in onCreate is paired with unregistration in onDestroy, and the row actions reach the platform
 * through navigator.activity to open the detail screen or share the listed files.
 */
package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.folder.FolderDetailArgs
import app.folder.loadFolderRecorders
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.extension.getUriFromFile
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.model.RecordingCategory
import events.RecorderEvent
import event.RecorderChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderViewModel

class FolderDetailViewModel(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository
) : RecorderViewModel(navigator) {
    /**
     * Unlike settings, this is the Lazy object itself rather than a delegated property, so callers
     * read the argument through recorders.value. The nullable cast lets a null result through as
     * null.
     */
    val recorders = lazy { FolderDetailArgs(this, 0).invoke() as Folder? }
    val settings by lazy {
        FolderDetailArgs(this, 1).invoke() as RecordingCategory?
    }
    /**
     * This is only an alias: every read goes through settings and so returns the same lazily
     * cached value.
     */
    val category get() = settings
    val recorderItems = ObservableArrayList<Recorder>()
    val loading = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()
        loading.set(true)
        // The IO coroutine switches straight to Main, so loadFolderRecorders always runs on the
        // main thread and receives the view model itself.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadFolderRecorders(this@FolderDetailViewModel)
            }
        }
        // From here on, every RecorderEvent reloads the whole list. onDestroy must
        // unregister to match.
        registerEventBus()
    }

    /**
     * Unregistering first means the base onDestroy runs with this object already off the bus.
     */
    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderEvent) {
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                loadFolderRecorders(this@FolderDetailViewModel)
            }
        }
    }

    /**
     * Row actions (trash, restore, secret ...) post RecorderChangedEvent; the list reloads the same
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        // Delegates with a fresh RecorderEvent, so both event types share one reload path.
        onEvent(RecorderEvent())
    }

    /**
     * Saves on IO, then on Main lowers loading and calls callback, which therefore runs only after
     * saveRecorder returns. A null callback just skips that step, and the list is not reloaded
     * here.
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

    /**
     * Opens the tapped recording in the detail screen.
     */
    fun selectRecording(recorder: Recorder) {
        // Without an attached activity nothing is started. The detail screen gets the recording
        // under RECORDER and PLAY under RECORDER_ACTION.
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
        // Each listed recording's file becomes a URI. An empty list returns before any intent is
        // built, so the chooser never opens with nothing to send.
        val uris = ArrayList(recorderItems.map { activity.getUriFromFile(it.getFile(activity)) })
        if (uris.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("audio/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
