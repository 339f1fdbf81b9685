/*
 * Shared target for FFmpeg callback events. Every method ignores its arguments and returns Unit,
 * so forwarding to it has no effect.
 */
package com.syleto.recorder.model.utils

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.Statistics

object TaskCallbacks {
    fun statisticsProcess(callback: FFmpegCallback, statistics: Statistics) = Unit

    fun success(callback: FFmpegCallback) = Unit

    fun failed(callback: FFmpegCallback) = Unit

    fun cancel(callback: FFmpegCallback) = Unit

    fun process(callback: FFmpegCallback, logMessage: Log) = Unit
}
