/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls. The exit code of a session: 0 success, 255 cancel, anything else failure.
 */
package com.arthenica.ffmpegkit;

public class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
