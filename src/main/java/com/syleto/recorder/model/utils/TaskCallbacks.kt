package com.syleto.recorder.model.utils

import analytics.LogMessage
import analytics.LogStatistics

/**
 * Shared handlers for FFmpeg progress and log events. Every one ignores its input and returns
 * Unit.
 */
object TaskCallbacks {
    fun statisticsProcess(callback: FFmpegCallback, statistics: LogStatistics) = Unit

    fun success(callback: FFmpegCallback) = Unit

    fun failed(callback: FFmpegCallback) = Unit

    fun cancel(callback: FFmpegCallback) = Unit

    fun process(callback: FFmpegCallback, logMessage: LogMessage) = Unit
}
