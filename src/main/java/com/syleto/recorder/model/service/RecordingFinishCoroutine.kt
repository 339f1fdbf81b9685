/*
 * When the recording is kept, it is marked not premium, counted toward free recordings, logged,
 * saved, and announced with sort and change events. In both cases the callback then runs on the
 * main dispatcher.
 */
package com.syleto.recorder.model.service

import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.SortOption
import event.RecorderChangedEvent
import event.SortChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RecordingFinishCoroutine(
    private val isSaveRecord: Boolean,
    private val service: RecordingService,
    private val callback: () -> Unit
) {

    suspend operator fun invoke() {
        if (isSaveRecord) {
            service.recorder.apply {
                isPremium = false
            }
            (service.appSharePrefs as PreferencesSettings).apply {
                // Each saved recording adds one to the free-recordings count in the stored
                // preferences.
                currentRecordingsFree += 1
            }
            service.eventTracker.logRecordingSuccessful(service.appSharePrefs)
            service.recorderRepository.saveRecorder(service.recorder)
            service.eventTracker.logEvent("VOICE_SUCCEED_RECORD")
            EventBus.getDefault().post(SortChangedEvent(SortOption.DATE, recorder = service.recorder))
            EventBus.getDefault().post(RecorderChangedEvent())
        }
        // The callback runs only after the save call returns, and it also runs when isSaveRecord
        // is false.
        withContext(Dispatchers.Main) {
            CallbackInvokeCoroutine(callback).invoke()
        }

    }
}
