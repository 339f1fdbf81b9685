/*
 * Resumes a waiting coroutine when an FFmpeg task ends. On success it passes a File for the output
 * path, and on failure or cancel it passes null. Progress and log events are forwarded to
 * TaskCallbacks.
 */
package com.syleto.recorder.model.utils

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.Statistics
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileOutputCallback(private val continuation: Continuation<File?>, private val output: String) : FFmpegCallback {
    override fun statisticsProcess(statistics: Statistics) {
        TaskCallbacks.statisticsProcess(this, statistics)
    }

    override fun success() {
        // The result is built from the path alone, and the file's existence is not checked.
        continuation.resume(File(output))
    }

    override fun failed() {
        continuation.resume(null)
    }

    override fun cancel() {
        continuation.resume(null)
    }

    override fun process(logMessage: Log) {
        TaskCallbacks.process(this, logMessage)
    }
}
