/*
 * Single-method listener for a new-recording click.
 */
package com.syleto.recorder.model.utils;

public interface RecordingNewListener {
    void onNewRecordingClick();
}
