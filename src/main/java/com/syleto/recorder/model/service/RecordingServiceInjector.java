/*
 * Lets a generated component fill a RecordingService's injected fields.
 */
package com.syleto.recorder.model.service;

public interface RecordingServiceInjector {
    void injectRecordingService(RecordingService service);
}
