/*
 * Polls the recorder's peak amplitude every 50 ms while posted on timerHandler. Each reading is
 * appended to amplitudePool and sent, with the elapsed time, to the listener's onRecording.
 */
package com.syleto.recorder.model.utils.recorder.mediarecorder;

import android.media.MediaRecorder;

import com.syleto.recorder.model.service.RecordingCallback;

public final class AmplitudePollRunnable implements java.lang.Runnable {
    
    final com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder recorder;
    
    public AmplitudePollRunnable(com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder recorder) {
        super();
        this.recorder = recorder;
    }
    
    @java.lang.Override()
    public void run() {
        // Milliseconds since recorder.updateTime, re-read on every poll; for example, 1,250 ms
        // after that mark the listener receives 1250.
        long elapsed = System.currentTimeMillis() - recorder.updateTime;
        int maxAmplitude;
        try {
            MediaRecorder mediaRecorder = recorder.mediaRecorder;
            if (mediaRecorder != null) {
                maxAmplitude = mediaRecorder.getMaxAmplitude();
            } else {
                maxAmplitude = 0;
            }
        } catch (Exception e) {
            maxAmplitude = 0;
        }
        // Every poll adds exactly one entry; no reading counts as zero.
        recorder.amplitudePool.add(maxAmplitude);
        ((RecordingCallback) recorder.getListener()).onRecording(elapsed, maxAmplitude);
        // Reposting itself keeps the loop alive until this runnable is removed from timerHandler.
        recorder.timerHandler.postDelayed(this, 50L);
    }
}
