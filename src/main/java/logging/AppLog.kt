package logging

import android.util.Log

/** The app's own log: messages below [level] are dropped. */
object AppLog {
    private const val TAG = "AppLog"

    var level: LogLevel = LogLevel.VERBOSE

    fun logError(e: Throwable) {
        if (level <= LogLevel.ERROR) Log.e(TAG, e.message, e)
    }
}
