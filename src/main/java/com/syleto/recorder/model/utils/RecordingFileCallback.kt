/*
 * Lets a coroutine await an FFmpeg recording task. Success resumes it with a File for the output
 * path, and failure or cancel resumes it with null. Statistics and log messages are passed on to
 * TaskCallbacks.
 */
package com.syleto.recorder.model.utils

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.Statistics
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecordingFileCallback(private val continuation: Continuation<File?>, private val output: String) : FFmpegCallback {
    override fun statisticsProcess(statistics: Statistics) {
        TaskCallbacks.statisticsProcess(this, statistics)
    }

    override fun success() {
        // Only the output path string is wrapped here, and the file is not opened or checked.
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
