package com.syleto.recorder.ui.call.viewmodel

import app.recorder.detail.EditRecorderClickHandler
import app.recorder.detail.EditRecorderClickListener
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BottomSheetItem
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.formatHourMinuteSecond
import com.syleto.recorder.model.extension.getProgressRecord
import com.voicerecoder.syleto.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.SharePrefs
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recorder.playback.AudioPlayerListener
import app.recorder.playback.PreparePlaybackCoroutine
import app.recorder.playback.RecorderPlaybackViewModel
import player.PlayFromPositionEvent
import player.ProgressChangedEvent
import player.SeekToPositionEvent
import player.UpdateProgressEvent

@HiltViewModel
class EditRecorderViewModel @Inject constructor(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository,
) : RecorderPlaybackViewModel(navigator) {
    @Inject
    lateinit var sharePrefs: SharePrefs


    var bottomSheetItem: BottomSheetItem? = null

    /**
     * This is lazy, so its position before recorder does not matter. It stays null when the bundle
     * has no recorder.
     */
    private val duration by lazy { recorder?.duration }

    private val recorder: Recorder? by lazy { arguments?.getParcelable("RECORDER") }

    /**
     * Wraps the recorder once; a bundle set after first access is not picked up.
     */
    val recorderLiveData: MutableLiveData<Recorder?> by lazy { MutableLiveData(recorder) }

    /** The recording being edited (after cuts) and the one the screen opened with. */
    @JvmName("liveRecorder")
    fun getRecorderLiveData(): MutableLiveData<Recorder?> = recorderLiveData

    @JvmName("openedRecorder")
    fun getRecorder(): Recorder? = recorder

    val isCountUp = ObservableBoolean(false)

    val isCountDown = ObservableBoolean(true)

    val observableItems = ObservableArrayList<Any>()

    val remainingTimeText = ObservableField("")

    val items = ArrayList<Any>()

    val timeText = ObservableField("")

    /** The base listener (progress, duration text, play state) also serves the cut screen. */
    override fun getPlaybackListener(): AudioPlayerListener = super.getPlaybackListener()

    override fun onCreate() {
        super.onCreate()

        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the text fields are written
     * there directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(playerUpdateProgressEvent: UpdateProgressEvent) {
        val recorder = recorderLiveData.value ?: return

        val progress = (playerUpdateProgressEvent.current - playerUpdateProgressEvent.start).toInt()
        // Counting down shows recorder.maxProgress minus the offset, otherwise the raw offset. For
        // example, maxProgress 100 and offset 30 give 70.
        val a: Number = if (isCountDown.get()) {
            recorder.maxProgress - progress
        } else {
            progress
        }

        remainingTimeText.set(
            context.getString(
                R.string.remaining,
                (a.toInt().getProgressRecord(recorder.duration) * 1000L).formatHourMinuteSecond()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(recorderEvent: PlayFromPositionEvent) {
        recorderLiveData.value?.let { recorder ->
            preparePlayer(recorder)

            // Steps back three seconds from the chosen position, never below zero
            val a: Number = if (isCountDown.get()) {
                if (f3_2.e(recorder.duration, recorderEvent.position) > 3f) {
                    f3_2.e(recorder.duration, recorderEvent.position) - 3
                } else {
                    0
                }
            } else {
                // When not counting down, the position is used without stepping back.
                f3_2.e(recorder.duration, recorderEvent.position)
            }

            // toInt runs before the multiply, so any fraction is dropped first: 4.7 becomes 4000.
            updateProgress(recorder, a.toInt() * 1000, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(trimEvent: ProgressChangedEvent) {
        recorderLiveData.value?.let { recorder ->
            preparePlayer(recorder)

            val progremorderEvent =
                with(trimEvent.progress.roundToInt().getProgressRecord(recorder.duration)) {
                    this * 1000
                }

            updateProgress(recorder, progremorderEvent, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loadEvent: SeekToPositionEvent) {
        recorderLiveData.value?.let { recorder ->
            preparePlayer(recorder)

            // Rounded rather than truncated as in PlayFromPositionEvent: 4.6 becomes 5000.
            val progremorderEvent = f3_2.e(recorder.duration, loadEvent.position).roundToInt() * 1000

            this.updateProgress(recorder, progremorderEvent, 0)
        }
    }

    /** A user drag on the waveform seeks the player there, as a SeekToPositionEvent does. */
    fun seekTo(position: Float) = onEvent(SeekToPositionEvent(position))

    /** The recording whose player the position events move. */
    private fun preparePlayer(recorder: Recorder) {
        currentRecorder = recorder
    }

    /** Prepares the player if none exists yet, then seeks it to [position] ms (+ [delta]). */
    private fun updateProgress(recorder: Recorder, position: Int, delta: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            PreparePlaybackCoroutine(recorder, this@EditRecorderViewModel)
            seekBy(recorder, position, delta)
        }
    }

    /**
     * The screen's cut, save and undo buttons; their bodies stand in EditRecorderClickHandler (the
     * cut; a failed cut shows its own error, onError is kept for the caller's form) and
     * EditRecorderClickListener (1 save, 2 undo).
     */
    fun cutAudio(onError: () -> Unit) {
        val activity = navigator.activity as? EditRecorderActivity ?: return
        EditRecorderClickHandler(activity, 2).invoke(activity.binding.root)
    }

    fun save() {
        val activity = navigator.activity as? EditRecorderActivity ?: return
        EditRecorderClickListener(activity, 1).onClick(null)
    }

    fun undo() {
        val activity = navigator.activity as? EditRecorderActivity ?: return
        EditRecorderClickListener(activity, 2).onClick(null)
    }

    fun updateRecorder(
        recorder: Recorder,
        callback: (() -> Unit)?,
        notify: Boolean
    ) {
        // The save runs on IO (insert or replace: a copy with a new id gets its own row). The
        // callback runs on Main only when notify is true, and is skipped if the save throws.
        viewModelScope.launch(Dispatchers.IO) {
            recorderRepository.saveRecorder(recorder)
            withContext(Dispatchers.Main) {
                if (notify) {
                    callback?.invoke()
                }
            }
        }
    }
}
