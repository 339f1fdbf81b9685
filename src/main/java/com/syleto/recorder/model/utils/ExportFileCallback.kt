/*
 * Connects FFmpeg task events to a coroutine that waits for an exported file. Success resumes with
 * a File at the output path, and failure or cancel resumes with null. Statistics and log events go
 * to TaskCallbacks.
 */
package com.syleto.recorder.model.utils

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.Statistics
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ExportFileCallback(private val continuation: Continuation<File?>, private val output: String) : FFmpegCallback {
    override fun statisticsProcess(statistics: Statistics) {
        TaskCallbacks.statisticsProcess(this, statistics)
    }

    override fun success() {
        // File(output) only wraps the path string, and nothing here checks that the file exists.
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
