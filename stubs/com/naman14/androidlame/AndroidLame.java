// A stand-in for naman14's AndroidLame (JNI over native LAME), not the real library: it encodes
// 16-bit PCM to MP3 with the pure-Java LAME port jump3r (de.sciss:jump3r).
package com.naman14.androidlame;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

public class AndroidLame {
    private final LameEncoder encoder;
    private final int channels;

    public AndroidLame(LameBuilder builder) {
        channels = builder.outChannel == 1 ? 1 : 2;
        AudioFormat pcm = new AudioFormat(builder.inSampleRate, 16, channels, true, false);
        encoder = new LameEncoder(pcm, builder.outBitrate, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                builder.quality, false);
    }

    /**
     * Encodes samples per channel from the left and right buffers (the left one alone for mono
     * output) into mp3buf; returns the number of MP3 bytes written, maybe 0.
     */
    public int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        int pos = 0;
        for (int i = 0; i < samples; i++) {
            pos = put(pcm, pos, left[i]);
            if (channels == 2) pos = put(pcm, pos, right[i]);
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    /** Writes the last frames into mp3buf; returns their byte count. */
    public int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    public void close() {
        encoder.close();
    }

    private static int put(byte[] pcm, int pos, short sample) {
        pcm[pos] = (byte) sample;
        pcm[pos + 1] = (byte) (sample >> 8);
        return pos + 2;
    }
}
