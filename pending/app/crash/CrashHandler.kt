/*
 * Uncaught-exception handler that reports a crash only when a stack frame of the exception or one
 * of its causes passes StackUtils.isRecorderElement. A matching crash is logged and sent as a
 * CrashReport. Control then passes to the handler given at construction, if there is one, whether
 * or not the crash was reported.
 */
package app.crash

import app.crash.reporting.CrashReportType
import app.crash.reporting.CrashReportSender
import app.instrument.StackUtils
import app.report.ReportUtils

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var isPushApp = false
        var currentException: Throwable? = e
        var lastException: Throwable? = null
        // Stops at the end of the cause chain, or when an exception is its own cause, so such a
        // throwable cannot loop here forever.
        while (currentException != null && currentException != lastException) {
            for (stackTrace in currentException.stackTrace) {
                if (StackUtils.isRecorderElement(stackTrace)) {
                    isPushApp = true
                    break
                }
            }
            if (isPushApp) break
            lastException = currentException
            currentException = currentException.cause
        }

        if (isPushApp) {
            ReportUtils.logException(e)
            val sender = CrashReportSender(exception = e, crashReportType = CrashReportType.CrashReport)
            sender.send()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashHandler? = null
        private val TAG = CrashHandler::class.java.canonicalName
    }
}
