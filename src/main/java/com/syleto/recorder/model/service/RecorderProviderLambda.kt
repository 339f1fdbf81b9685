package com.syleto.recorder.model.service

import com.syleto.recorder.model.model.AppSharePrefs
import app.recorder.AudioRecorder
import app.recorder.RecorderFactory

/**
 * Each call builds a new recorder. The cast throws if sharePrefs is not an AppSharePrefs.
 */
class RecorderProviderLambda(private val service: RecordingService) : () -> AudioRecorder {
    override fun invoke(): AudioRecorder {
        return RecorderFactory.create(service, service.sharePrefs as AppSharePrefs, service.setupRecordingListener())
    }
}
