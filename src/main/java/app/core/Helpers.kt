/*
 * Holds stateless helpers of three kinds: concatenation that either returns a finished String or a
 * StringBuilder for further appends, two-way mappings between small 1-based integer codes and
 * constant names, and a few checks that throw on unexpected input. The object has no fields, so
 * the helpers share no state and need no particular call order. The name mappers differ in how
 * they treat an unknown code: most return the text "null", while a few throw.
 */
package app.core

import java.util.Collections

object Helpers {
    fun concat2(a: String, b: String): String = a + b
    fun concat3(a: String, b: String, c: String): String = a + b + c

    fun concat4(a: String, b: String, c: String, d: String): String = StringBuilder(a).append(b).append(c).append(d).toString()

    /**
     * Maps codes 1 to 3 to their names; 0, negative or larger values yield the four-letter text
     * "null" rather than a null reference, so a caller cannot detect an unknown code with a null
     * check.
     */
    fun backpressureName(value: Int): String = when (value) {
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }

    /**
     * Reverse lookup from a name to its code: null throws NullPointerException, and any unlisted
     * name throws IllegalArgumentException whose message names the enum, so a misspelled name
     * fails at once instead of falling back to a default.
     */
    fun tokenTypeFromName(name: String?): Int = when (name) {
        null -> throw NullPointerException("Name is null")
        "DEFAULT_APP_CHECK_TOKEN" -> 1
        "UNKNOWN_APP_CHECK_TOKEN" -> 2
        else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$name")
    }

    /**
     * Same contract as tokenTypeFromName, with four names mapped to codes 1 through 4.
     */
    fun compactionFromName(name: String?): Int = when (name) {
        null -> throw NullPointerException("Name is null")
        "AUTO" -> 1
        "TEXT" -> 2
        "BYTE" -> 3
        "NUMERIC" -> 4
        else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$name")
    }

    /**
     * Returns codes 1 to 4 unchanged and throws NullPointerException for anything else, so it acts
     * as a range check.
     */
    fun checkValue(value: Int): Int = when (value) { 1 -> 1; 2 -> 2; 3 -> 3; 4 -> 4; else -> throw NullPointerException() }

    /**
     * Turns a 1-based index into a 0-based Long, e.g. 3 gives 2L; only 1 to 5 are accepted.
     */
    fun indexToLong(index: Int): Long = when (index) { 1 -> 0L; 2 -> 1L; 3 -> 2L; 4 -> 3L; 5 -> 4L; else -> throw NullPointerException() }

    /**
     * Unlike the other name mappers, an unknown code throws here instead of returning "null".
     */
    fun syncModeName(value: Int): String = when (value) { 1 -> "BASE"; 2 -> "REALTIME"; else -> throw NullPointerException() }

    fun appendInt(base: String, n: Int): String = StringBuilder(base).append(n).toString()

    fun appendIntPair(base: String, a: Int, sep: String, b: Int): String = StringBuilder(base).append(a).append(sep).append(b).toString()

    fun appendLong(base: String, n: Long): String = StringBuilder(base).append(n).toString()

    @JvmStatic
    fun appendObject(base: String, value: Any?): String = StringBuilder(base).append(value).toString()

    @JvmStatic
    fun startBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

    fun buildWithLong(head: String, n: Long, tail: String): StringBuilder = StringBuilder(head).append(n).append(tail)

    fun buildPair(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)


    /**
     * The source is copied into a new HashMap before wrapping, so later changes to source do not
     * show through the returned read-only view; keys and values themselves are shared, not copied.
     */
    fun unmodifiableCopy(source: HashMap<*, *>): Map<*, *> = Collections.unmodifiableMap(HashMap(source))


    /**
     * Returns normally only for null; any non-null argument throws ClassCastException.
     */
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }



    fun cacheStrategyName(value: Int): String = when (value) {
        1 -> "SOURCE"
        2 -> "TRANSFORMED"
        3 -> "NONE"
        else -> "null"
    }

    fun backoffPolicyName(value: Int): String = when (value) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }

    fun expeditedPolicyName(value: Int): String = when (value) {
        1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        2 -> "DROP_WORK_REQUEST"
        else -> "null"
    }

    fun serviceStepName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    /**
     * Covers six stages, so code 7 or higher falls through to "null".
     */
    fun loadStageName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    fun resultCodeName(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    fun workStateName(value: Int): String = when (value) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }
}
