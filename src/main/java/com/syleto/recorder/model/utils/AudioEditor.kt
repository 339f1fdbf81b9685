/*
 * Builds FFmpeg argument lists that cut a range out of an audio file, remove a middle segment, or
 * mix several files, and exposes each edit as a suspend function. Each edit picks a new file path
 * under the app's external "Output" directory. It wraps the coroutine continuation and that path
 * in a callback, then hands the arguments and callback to callQuery, which starts a worker thread
 * and blocks on a two-party barrier. process runs an ffmpeg-kit session on the calling thread and
 * posts log lines, success, cancel or failure with collected logs to the callback on the main
 * looper. The post, deliver and notify helpers unwrap their nullable arguments with !! before
 * calling the matching FFmpegCallback method.
 */
package com.syleto.recorder.model.utils

import android.content.Context
import android.media.MediaExtractor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.Statistics
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleto.recorder.model.model.Paths
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CyclicBarrier
import kotlin.coroutines.suspendCoroutine

object AudioEditor {
    /**
     * Used both as the directory name and as the prefix of every output file name.
     */
    private const val OUT_PUT_DIR = "Output"

    // Loads the file into a MediaExtractor and releases it again; nothing is read from it.
    private fun getFrameRate(path: String) {
        val extractor = MediaExtractor()

        val file = File(path)

        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            extractor.setDataSource(fis.fd)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            extractor.release()
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getOutputFilePath(context: Context): String {
        // The name is the prefix plus whole seconds since the epoch, so 12345678 ms gives
        // Output12345.m4a, and two calls within the same second yield the same path.
        val outputDir = File(context.getExternalFilesDir(OUT_PUT_DIR).toString())
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        return File(outputDir.path + File.separator + OUT_PUT_DIR + System.currentTimeMillis() / 1000 + ".m4a").absolutePath
    }

    private fun callQuery(mFFmpegCommand: Array<String>, cb: FFmpegCallback) {
        // Two parties: the caller and whoever else awaits this barrier, which is handed to
        // FFmpegProcessThread.
        val barrier = CyclicBarrier(2)
        FFmpegProcessThread(barrier, mFFmpegCommand, cb).start()
        // The calling thread stays blocked here until a second party reaches the same barrier.
        barrier.await()
    }

    suspend fun cutAudio(context: Context, path: String, start: String, end: String): File? =
        suspendCoroutine { cont ->
            try {
                getFrameRate(path)
                val mFFmpegCommand = ArrayList<String>()
                val outputPath = getOutputFilePath(context)
                mFFmpegCommand.add("-i")
                mFFmpegCommand.add(path)
                // The -ss and -to values are passed as given, so plain seconds such as "5" or
                // clock form such as "00:00:12" both reach ffmpeg unchanged.
                mFFmpegCommand.add("-ss")
                mFFmpegCommand.add(start)
                mFFmpegCommand.add("-to")
                mFFmpegCommand.add(end)
                mFFmpegCommand.add(outputPath)
                callQuery(mFFmpegCommand.toTypedArray(), FileOutputCallback(cont, outputPath))
            } catch (e: Exception) {
                // The exception message becomes the analytics event name with an empty bundle;
                // when the message is null only the stack trace is printed.
                e.localizedMessage?.let {
                    val bundle = Bundle()
                    FirebaseAnalytics.getInstance(context).logEvent(it, bundle)
                }
                e.printStackTrace()
            }
        }

    suspend fun removeSegmentInAudio(context: Context, path: String, start: Int, end: Int): File? =
        suspendCoroutine { cont ->
            try {
                getFrameRate(path)
                val mFFmpegCommand = ArrayList<String>()
                val outputPath: String = getOutputFilePath(context)
                mFFmpegCommand.add("-i")
                mFFmpegCommand.add(path)
                mFFmpegCommand.add("-filter_complex")
                // Keeps 0 to start and end to the end of the input in seconds, resets each part's
                // timestamps to zero, and joins them; start=10, end=25 on a 60 s file gives 10 s
                // plus 35 s, or 45 s.
                mFFmpegCommand.add("[0:a]atrim=0:$start,asetpts=PTS-STARTPTS[a1];[0:a]atrim=$end,asetpts=PTS-STARTPTS[a2];[a1][a2]concat=n=2:v=0:a=1[aout]")
                mFFmpegCommand.add("-map")
                mFFmpegCommand.add("[aout]")
                mFFmpegCommand.add(outputPath)
                callQuery(mFFmpegCommand.toTypedArray(), ExportFileCallback(cont, outputPath))
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    val bundle = Bundle()
                    FirebaseAnalytics.getInstance(context).logEvent(it, bundle)
                }
                e.printStackTrace()
            }
        }

    suspend fun mergeAudios(
        context: Context,
        paths: ArrayList<Paths>,
        extension: String,
        inputs: String
    ): File? =
        suspendCoroutine { cont ->
            try {
                paths.forEach {
                    getFrameRate(it.filePath)
                }
                val mFFmpegCommand = ArrayList<String>()
                val outputPath: String = getOutputFilePath(context)
                paths.forEach {
                    mFFmpegCommand.add("-i")
                    mFFmpegCommand.add(it.filePath)
                }
                mFFmpegCommand.add("-filter_complex")
                // With three paths this reads
                // amix=inputs=3:duration=<inputs>:dropout_transition=3, so the volume renormalises
                // over three seconds when one input ends, and the duration argument chooses which
                // input length sets the output length.
                mFFmpegCommand.add("amix=inputs=${paths.size}:duration=$inputs:dropout_transition=${paths.size}")
                mFFmpegCommand.add("-codec:a")
                mFFmpegCommand.add("libmp3lame")
                mFFmpegCommand.add("-q:a")
                // For the libmp3lame encoder, quality 0 selects its highest-quality variable
                // bitrate setting.
                mFFmpegCommand.add("0")
                mFFmpegCommand.add(outputPath)
                callQuery(mFFmpegCommand.toTypedArray(), RecordingFileCallback(cont, outputPath))
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    val bundle = Bundle()
                    FirebaseAnalytics.getInstance(context).logEvent(it, bundle)
                }
                e.printStackTrace()
            }

        }

    private fun postLogTo(
        processHandler: Handler, fFmpegCallback: FFmpegCallback,
        logs: com.arthenica.ffmpegkit.Log
    ) {
        // A new Log is built from the fields, then posted so the callback runs on the handler's
        // thread.
        val exposedLog = com.arthenica.ffmpegkit.Log(logs.sessionId, logs.level, logs.message)
        processHandler.post {
            deliverLog(fFmpegCallback, exposedLog)
        }
    }

    private fun logTo(fFmpegCallback: FFmpegCallback, logs: com.arthenica.ffmpegkit.Log) {
        fFmpegCallback.process(logs)
    }

    private fun postStatisticsTo(
        processHandler: Handler, fFmpegCallback: FFmpegCallback,
        statistics: Statistics
    ) {
        processHandler.post {
            deliverStatistics(fFmpegCallback, statistics)
        }
    }

    private fun statisticsTo(fFmpegCallback: FFmpegCallback, statistics: Statistics) {
        fFmpegCallback.statisticsProcess(statistics)
    }

    private fun successTo(fFmpegCallback: FFmpegCallback) {
        fFmpegCallback.success()
    }

    private fun cancelTo(fFmpegCallback: FFmpegCallback) {
        fFmpegCallback.cancel()
    }

    private fun failedTo(fFmpegCallback: FFmpegCallback, logs: String) {
        fFmpegCallback.failed()
        // The full session log goes to the debug log under this tag after the callback has run.
        Log.d("duckduck", logs)
    }

    fun postLog(processHandler: Handler, callback: FFmpegCallback?, log: com.arthenica.ffmpegkit.Log?) {
        // Each public wrapper throws NullPointerException if any nullable argument is null.
        postLogTo(processHandler, callback!!, log!!)
    }

    fun deliverLog(callback: FFmpegCallback?, log: com.arthenica.ffmpegkit.Log?) {
        logTo(callback!!, log!!)
    }

    fun postStatistics(
        statisticsHandler: Handler,
        callback: FFmpegCallback?,
        statistics: Statistics?
    ) {
        postStatisticsTo(statisticsHandler, callback!!, statistics!!)
    }

    fun deliverStatistics(callback: FFmpegCallback?, statistics: Statistics?) {
        statisticsTo(callback!!, statistics!!)
    }

    fun notifySuccess(callback: FFmpegCallback?) {
        successTo(callback!!)
    }

    fun notifyCancel(callback: FFmpegCallback?) {
        cancelTo(callback!!)
    }

    fun notifyFailed(callback: FFmpegCallback?, logs: String?) {
        failedTo(callback!!, logs!!)
    }

    // Runs the command synchronously and reports the outcome to the callback on the main thread.
    fun process(argumentsArray: Array<String?>?, callback: FFmpegCallback) {
        val ffmpegHandler = Handler(Looper.getMainLooper())
        // The log callback is global to ffmpeg-kit, so each call replaces the one set by the
        // previous call, and every line is posted to the main thread.
        FFmpegKitConfig.enableLogCallback { postLog(ffmpegHandler, callback, it) }
        val session = FFmpegSession.create(argumentsArray)
        // Blocks the current thread until ffmpeg finishes, so the return code is known on the next
        // line.
        FFmpegKitConfig.ffmpegExecute(session)
        val returnCode = session.returnCode
        // A null return code falls through to the failure branch.
        if (returnCode != null && returnCode.value == 0) {
            ffmpegHandler.post(SwitchedTaskRunnable(callback, 0))
        } else {
            // ffmpeg-kit reports 255 for a cancelled run.
            if (returnCode != null && returnCode.value == 255) {
                ffmpegHandler.post(SwitchedTaskRunnable(callback, 1))
            } else {
                val startTime = System.currentTimeMillis()
                // Polls for up to 5 seconds while this session's log messages are still being
                // delivered, so the failure report includes as many lines as possible.
                while (FFmpegKitConfig.messagesInTransmit(session.sessionId) != 0) {
                    val now = System.currentTimeMillis()
                    val waitTime = 5 * 1000 // wait at most 5 seconds
                    if (now < startTime + waitTime) {
                        // wait needs the session's monitor to be held, and it releases the monitor
                        // for up to 100 ms per round.
                        synchronized(session) {
                            try {
                                (session as Object).wait(100)
                            } catch (e: InterruptedException) {
                                // DO NOTHING
                            }
                        }
                    } else {
                        break
                    }
                }
                if (FFmpegKitConfig.messagesInTransmit(session.sessionId) != 0) {
                    Log.i(
                        "ffmpeg-kit",
                        java.lang.String.format(
                            "getAllLogsAsString was called to return all logs but there are still logs being transmitted for session id %d.",
                            session.sessionId
                        )
                    )
                }
                // Collected even if messages are still in transit after the timeout, in which case
                // the text may be incomplete.
                val logs: String = session.allLogsAsString

                // return failed logs
                ffmpegHandler.post { notifyFailed(callback, logs) }
            }
        }
    }
}
