package com.syleto.recorder.model.service

import com.syleto.recorder.model.model.PreferencesStore
import app.recorder.Recorder2
import app.recorder.RecorderFactory

/**
 * Each call builds a new recorder. The cast throws if sharePrefs is not a PreferencesStore.
 */
class RecorderProviderLambda(private val service: RecordingService) : () -> Recorder2 {
    override fun invoke(): Recorder2 {
        return RecorderFactory.create(service, service.sharePrefs as PreferencesStore, service.setupRecordingListener())
    }
}
