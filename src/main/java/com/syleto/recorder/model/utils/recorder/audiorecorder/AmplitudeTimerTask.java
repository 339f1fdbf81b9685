/*
 * Samples an AudioRecorder every 50 ms, storing each max amplitude and reporting it with the
 * elapsed time to the listener, until the elapsed time reaches getMaxDuration.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder;

import com.syleto.recorder.model.service.RecordingCallback;

public final class AmplitudeTimerTask implements Runnable {
    final AudioRecorder owner;
    public AmplitudeTimerTask(AudioRecorder owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        final long updateElapsuredTime = System.currentTimeMillis() - owner.updateTime;

        // Silence is reported as 0.
        int amplitude = owner.getMaxAmplitude();
        owner.amplitudePool.add(amplitude);
        ((RecordingCallback) owner.getListener()).onRecording(updateElapsuredTime, amplitude);

        // Reaching the limit stops the recorder with true and skips the repost, so no further
        // samples follow.
        if (updateElapsuredTime >= owner.getMaxDuration()) {
            owner.stopRecorder(true);
            return;
        }

        owner.timerHandler.postDelayed(this, 50);
    }
}
