// A stand-in for Amplituda's result (lincollincol/Amplituda), not the real library: the
// amplitudes the pure-Java Amplituda stand-in measured, one per 50 ms of audio.
package com.linc.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    private final T audioSource;
    private final List<Integer> amplitudes;
    private final long durationMillis;

    AmplitudaResult(T audioSource, List<Integer> amplitudes, long durationMillis) {
        this.audioSource = audioSource;
        this.amplitudes = amplitudes;
        this.durationMillis = durationMillis;
    }

    public T getAudioSource() {
        return audioSource;
    }

    public List<Integer> amplitudesAsList() {
        return new ArrayList<>(amplitudes);
    }

    /** Duration of the audio in milliseconds. */
    public long getAudioDuration() {
        return durationMillis;
    }
}
