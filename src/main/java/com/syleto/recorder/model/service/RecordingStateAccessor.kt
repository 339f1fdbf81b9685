/*
 * Exposes the recording service's static paused and running flags as properties, reading and
 * writing them straight through.
 */
package com.syleto.recorder.model.service

object RecordingStateAccessor {
    var isPaused: Boolean
        get() = RecordingService.isPaused
        set(value) {
            RecordingService.isPaused = value
        }
    var isRecorderRunning: Boolean
        get() = RecordingService.isRecorderRunning
        set(value) {
            RecordingService.isRecorderRunning = value
        }
}
