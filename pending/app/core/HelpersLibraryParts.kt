package app.core

import callback.Callback
import com.google.android.gms.internal.ads.og0
import handle.Handle
import kotlin.jvm.internal.Intrinsics

/**
 * Library helpers that stood inside Helpers. Nothing in the app calls them.
 */
object HelpersLibraryParts {
    fun singleEntryMap(type: Class<*>, callback: Callback): HashMap<Class<*>, Callback> {
        val map = HashMap<Class<*>, Callback>()
        map[type] = callback
        return map
    }

    /**
     * Zero counts as null here. The exception goes to Intrinsics.D before being thrown.
     */
    fun checkNotNull(value: Int, unused: String) {
        if (value == 0) {
            val e = NullPointerException(Intrinsics.l(unused))
            Intrinsics.D(Intrinsics::class.java.name, e)
            throw e
        }
    }

    fun logMessage(prefix: String, n: Int, tag: String) {
        // The message is prefix followed by n, so "count=" and 3 give "count=3".
        og0.e(tag, StringBuilder(prefix).append(n).toString())
    }

    fun requireNullHandle(value: Handle?) {
        if (value != null) throw ClassCastException()
    }
}
