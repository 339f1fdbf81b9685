/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls.
 */
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
