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

        // A zero reading is replaced below, so the pool and listener never see 0 from here.
        int amplitude = owner.getMaxAmplitude();
        if (amplitude == 0) {
            // Substitute a generated value when the recorder reports no amplitude
            amplitude = kotlin.random.Random.Default.nextInt();
        }
        // One entry per tick; at 50 ms per tick a 60 s recording adds about 1200 entries.
        owner.amplitudePool.add(amplitude);
        ((RecordingCallback) owner.getListener()).onRecording(updateElapsuredTime, amplitude);

        // Stops once elapsed time reaches the maximum, e.g. 60000 ms elapsed against a 60000
        // limit.
        if (updateElapsuredTime >= owner.getMaxDuration()) {
            owner.stopRecorder(true);
            return;
        }

        // A 50 ms period gives about 20 amplitude samples per second.
        owner.timerHandler.postDelayed(this, 50);
    }
}
