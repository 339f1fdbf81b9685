/*
 * Sends the listener the milliseconds elapsed since owner.updateTime, then reposts itself on
 * timerHandler 1000 ms later.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder;

import com.syleto.recorder.model.service.RecordingCallback;

public final class NotificationTimerTask implements Runnable {
    final AudioRecorder owner;
    public NotificationTimerTask(AudioRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final long updateElapsuredTime = System.currentTimeMillis() - owner.updateTime;
        ((RecordingCallback) owner.getListener()).updateNotification(updateElapsuredTime);
        // Unlike AmplitudeTimerTask, run has no exit path of its own.
        owner.timerHandler.postDelayed(this, 1000);
    }
}
