package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.recorder.detail.RecorderDetailClickHandler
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
    private val recorderRepository: RecorderRepository,
) : RecorderPlaybackViewModel(navigator) {

    @Inject
    lateinit var gson: Gson

    private val recorderLiveData = MutableLiveData<Recorder>()

    private val folder: Folder? by lazy { arguments?.getParcelable("FOLDER") }

    private val recorderName: String by lazy { arguments?.getString("NAME_RECORDER") ?: "" }

    val isLoading = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()

        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderEvent: RecorderEvent) {
        // If the event carries no recorder, nothing is posted.
        var newRecorder = recorderEvent.recorder?.copy()

        recorderEvent.recorder?.let {
            // The folder is assigned onto the copy explicitly. A null folder on the source leaves
            // the copy's folder as copy() produced it.
            it.folder?.let { folder ->
                newRecorder?.folder = folder
            }
        }

        newRecorder?.let {
            recorderLiveData.j(it)
        }
    }

    fun moveRecorder(
        recorder: Recorder,
        callback: RecorderDetailClickHandler?
    ) {
        this.isLoading.set(true)
        // The callback receives the same recorder instance that was passed in, after update
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            recorderRepository.update(recorder)
            withContext(Dispatchers.Main) {
                isLoading.set(false)
                callback?.onMoved(recorder)
            }
        }
    }

    fun shareRecorder(
        recorder: Recorder,
        preCallback: (() -> Unit)?,
        callback: (() -> Unit)?
    ) {
        this.isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // preCallback runs on Main and finishes before update starts, since withContext
            // suspends until it returns.
            withContext(Dispatchers.Main) { preCallback?.invoke() }
            recorderRepository.update(recorder)
            withContext(Dispatchers.Main) {
                isLoading.set(false)
                callback?.invoke()
            }
        }
    }
}
