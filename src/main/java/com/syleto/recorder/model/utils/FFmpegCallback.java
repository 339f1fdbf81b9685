package com.syleto.recorder.model.utils;

/**
 * Receives the outcome of an FFmpeg run plus its log and statistics updates.
 */
public interface FFmpegCallback {
    void success();
    void cancel();
    void failed();
    void process(e3.d_2 log);
    void statisticsProcess(e3.h_2 statistics);
}
