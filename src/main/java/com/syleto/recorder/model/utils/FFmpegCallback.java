/*
 * Callback for an FFmpeg job: three outcome methods, plus two that receive ffmpegkit Log and
 * Statistics objects.
 */
package com.syleto.recorder.model.utils;

public interface FFmpegCallback {
    void success();
    void cancel();
    void failed();
    void process(com.arthenica.ffmpegkit.Log log);
    void statisticsProcess(com.arthenica.ffmpegkit.Statistics statistics);
}
