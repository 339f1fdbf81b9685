/*
 * Once a second while posted on timerHandler, sends the time since recorder.updateTime to the
 * listener's updateNotification and then reposts itself.
 */
package com.syleto.recorder.model.utils.recorder.mediarecorder;

import com.syleto.recorder.model.service.RecordingCallback;

public final class UpdateTimerRunnable implements java.lang.Runnable {
    
    final com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder recorder;
    
    public UpdateTimerRunnable(com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder recorder) {
        super();
        this.recorder = recorder;
    }
    
    @java.lang.Override()
    public void run() {
        long elapsed = System.currentTimeMillis() - recorder.updateTime;
        ((RecordingCallback) recorder.getListener()).updateNotification(elapsed);
        // Runs again in 1000 ms; the loop ends only when this runnable is removed from
        // timerHandler.
        recorder.timerHandler.postDelayed(this, 1000L);
    }
}
