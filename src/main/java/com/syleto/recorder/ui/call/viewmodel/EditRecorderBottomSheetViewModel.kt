/*
 * Tracks playback progress for a bottom sheet over one recording passed in the arguments, turning
 * each UpdateProgressEvent into the durationText the base playback view model exposes. The
 * recording is read lazily from the RECORDER argument and wrapped in a LiveData. onCreate
 * registers for EventBus events and onDestroy unregisters, so progress updates arrive only between
 * the two calls, and always on the main thread.
 */
package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.duration
import com.syleto.recorder.model.extension.getProgressRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.RecorderPlaybackViewModel
import player.UpdateProgressEvent

@HiltViewModel
class EditRecorderBottomSheetViewModel @Inject constructor(
    override val navigator: Navigator,
    recorderRepository: RecorderRepository
) : RecorderPlaybackViewModel(navigator) {

    val recorder: Recorder? by lazy {
        arguments?.getParcelable("RECORDER")
    }

    private val recorderLiveData: MutableLiveData<Recorder?> by lazy {
        MutableLiveData(recorder)
    }

    val isLoading = ObservableBoolean(false)

    val items = ObservableArrayList<Any>()

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(playerUpdateProgressEvent: UpdateProgressEvent) {
        // Without a recording in the LiveData the event is ignored and the text keeps its last
        // value.
        val recorder = recorderLiveData.value ?: return

        // The offset from the playback start is mapped through getProgressRecord against the
        // recording's duration, then multiplied by 1000 before duration() formats it.
        val progress = with(
            (playerUpdateProgressEvent.current - playerUpdateProgressEvent.start).toInt()
                .getProgressRecord(recorder.duration)
        ) {
            this * 1000
        }

        durationText.set(duration(progress.toLong()))
    }
}
