/*
 * Drives the detail screen of one recording. init loads the current database row for the RECORDER
 * argument into recorderLiveData, and RecorderEvent broadcasts replace it afterwards. The move,
 * rename and share actions each set isLoading before launching on viewModelScope, then write
 * through helper actions or the repository. EventBus registration spans onCreate to onDestroy, so
 * events arrive only in between.
 */
package com.syleto.recorder.ui.call.viewmodel

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.recorder.detail.RecorderDetailClickHandler
import app.recorder.viewmodel.RecorderDeleteAction
import app.recorder.viewmodel.RecorderSaveAction
import events.RecorderEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderPlaybackViewModel

@HiltViewModel
class RecorderDetailViewModel @Inject constructor(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository,
) : RecorderPlaybackViewModel(navigator) {

    @Inject
    lateinit var gson: Gson

    val recorderLiveData = MutableLiveData<Recorder>()

    private val folder: Folder? by lazy { arguments?.getParcelable("FOLDER") }

    private val recorderName: String by lazy { arguments?.getString("NAME_RECORDER") ?: "" }

    val isLoading = ObservableBoolean(false)
    val size = ObservableField<String>()
    val status = ObservableField<String>()

    override fun onCreate() {
        super.onCreate()

        registerEventBus()
    }

    /**
     * Loads the RECORDER argument's row, with its folder, into recorderLiveData, then runs
     * onLoaded on the main thread.
     */
    fun init(onLoaded: () -> Unit) {
        // Without a RECORDER argument init returns before onLoaded ever runs.
        val argument: Recorder = (if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("RECORDER", Recorder::class.java)
        else @Suppress("DEPRECATION") arguments?.getParcelable("RECORDER")) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // A lookup that throws or returns null falls back to the parcelled copy, so the screen
            // still has a recording to show.
            val recorder = runCatching { recorderRepository.getRecorderById(argument.id) }.getOrNull() ?: argument
            // LiveData.value may only be set on the main thread, and onLoaded then sees the new
            // value.
            withContext(Dispatchers.Main) {
                recorderLiveData.value = recorder
                onLoaded()
            }
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderEvent: RecorderEvent) {
        // A null recorder in the event leaves recorderLiveData as it is. Otherwise the copy
        // replaces it, with the event's folder reassigned onto it when that folder is not null.
        var newRecorder = recorderEvent.recorder?.copy()

        recorderEvent.recorder?.let {
            it.folder?.let { folder ->
                newRecorder?.folder = folder
            }
        }

        newRecorder?.let {
            recorderLiveData.value = it
        }
    }

    fun moveRecorder(
        recorder: Recorder,
        callback: RecorderDetailClickHandler?
    ) {
        this.isLoading.set(true)
        // Delete forever: RecorderDeleteAction removes the row and the file, then runs the
        // callback (on Main, where this is launched; Room's suspend calls are main-safe).
        viewModelScope.launch {
            // Launched without a dispatcher, so this starts on viewModelScope's main dispatcher,
            // and the action receives this coroutine's scope.
            RecorderDeleteAction(this@RecorderDetailViewModel, recorder, callback)(this)
        }
    }

    /**
     * Saves a changed recording from the row menu (RecorderSaveAction): onSuccess runs while it
     * stays listed here, onFailure once it went to the trash or the secret folder.
     */
    fun renameRecorder(recorder: Recorder, onFailure: (() -> Unit)?, onSuccess: (() -> Any?)?) {
        this.isLoading.set(true)
        viewModelScope.launch {
            // onSuccess returns Any?, so it is wrapped in a lambda that discards the result and
            // returns Unit, the form RecorderSaveAction takes.
            RecorderSaveAction(this@RecorderDetailViewModel, recorder, onFailure, onSuccess?.let { { it(); Unit } })(this)
        }
    }

    fun shareRecorder(
        recorder: Recorder,
        preCallback: (() -> Unit)?,
        callback: (() -> Unit)?
    ) {
        this.isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // preCallback runs on Main and finishes before the update starts, because withContext
            // suspends until it returns.
            withContext(Dispatchers.Main) { preCallback?.invoke() }
            // If update throws, the coroutine ends here: isLoading stays true and callback does
            // not run.
            recorderRepository.update(recorder)
            withContext(Dispatchers.Main) {
                isLoading.set(false)
                callback?.invoke()
            }
        }
    }
}
