/*
 * Stops the recording service when invoked.
 */
package com.syleto.recorder.model.service

class StopServiceAction(private val service: RecordingService) : () -> Unit {
    override fun invoke() {
        service.stopService()
    }
}
