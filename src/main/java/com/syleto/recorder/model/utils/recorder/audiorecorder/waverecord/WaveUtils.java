package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord;

public abstract class WaveUtils {
    // AudioFormat encodings: 2 = PCM 16-bit, 3 = PCM 8-bit, 22 = PCM 32-bit; anything else counts as 16-bit
    public static final int bitPerSample(int audioFormat) {
        // Encoding 2 and every unrecognised encoding keep this default, so the result is never
        // zero.
        int bits = 16;
        if (audioFormat != 2) {
            if (audioFormat != 3) {
                if (audioFormat == 22) {
                    bits = 32;
                }
            } else {
                bits = 8;
            }
        }
        return bits;
    }
}
