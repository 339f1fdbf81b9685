// A stand-in for naman14's AndroidLame LameBuilder (native LAME), not the real library: it keeps
// the settings the app sets and builds the pure-Java AndroidLame stand-in beside it.
package com.naman14.androidlame;

public class LameBuilder {
    int inSampleRate = 44100;
    int outSampleRate = 0;
    int outBitrate = 128;
    int outChannel = 2;
    int quality = 5;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    /** In kbit/s, as LAME takes it. */
    public LameBuilder setOutBitrate(int outBitrate) {
        this.outBitrate = outBitrate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannel) {
        this.outChannel = outChannel;
        return this;
    }

    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
