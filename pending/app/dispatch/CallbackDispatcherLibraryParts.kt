package app.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import android.util.Log

import androidx.appcompat.widget.h3_2

import com.facebook.c0_2
import com.facebook.internal.n0_2
import com.facebook.internal.q_2
import com.facebook.internal.v_2
import com.facebook.internal.z_2
import com.facebook.l0_2
import com.facebook.r_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.syleto.recorder.model.service.DownloadFileLambda

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import s6.d0_2

/**
 * The library callbacks that stood inside CallbackDispatcher, unchanged; nothing in the app
 * calls them. One class serves many callback interfaces, and type selects the branch. Each method reads type
 * on its own, so the same number means unrelated things in f, onFailure, apply, c and d.
 */
class CallbackDispatcherLibraryParts(@JvmField val type: Int) : l9.e_2<Any?>, q_2, i5.f_2,
    r5.h_2<Any?, Any?>, w7.a0_2, pa.e_2, l9.f_2, ia.a_2<Any?>, u9.a_2<Any?>, OnFailureListener {
            override fun e(provider: ia.c_2<Any?>?) {
            }

        override fun f(enabled: Boolean) {
            // When enabled is false nothing happens, except in branch 6.
            when (type) {
                2 -> {
                    // Each branch is skipped when u4.a_2.b returns true for its class. Any
                    // throwable is passed to u4.a_2.a instead of propagating.
                    if (enabled && !u4.a_2.b(j4.c_2::class.java)) {
                        try {
                            val instance = j4.c_2.a
                            if (!u4.a_2.b(instance)) {
                                try {
                                    val fetchedAppSettings = z_2.h(r_2.b(), false)
                                    if (fetchedAppSettings != null) {
                                        j4.c_2.c = fetchedAppSettings.o
                                    }
                                } catch (e: Throwable) {
                                    // A failed settings fetch leaves j4.c_2.c as it was, and the
                                    // check below still runs.
                                    u4.a_2.a(instance, e)
                                }
                            }

                            // The flag is only ever set to true here, never cleared.
                            if (j4.c_2.c != null) {
                                j4.c_2.b = true
                            }
                        } catch (e: Throwable) {
                            u4.a_2.a(j4.c_2::class.java, e)
                        }
                    }
                }
                0 -> {
                    if (enabled) {
                        if (!u4.a_2.b(i4.j_2::class.java)) {
                            try {
                                i4.j_2.b.set(true)
                                i4.j_2.a()
                            } catch (e: Throwable) {
                                u4.a_2.a(i4.j_2::class.java, e)
                            }
                        }
                    }
                }
                4 -> {
                    if (enabled) {
                        if (!u4.a_2.b(j4.f_2::class.java)) {
                            try {
                                j4.f_2.a.a()
                                if (!j4.f_2.c.isEmpty()) {
                                    j4.f_2.b = true
                                }
                            } catch (e: Throwable) {
                                u4.a_2.a(j4.f_2::class.java, e)
                            }
                        }
                    }
                }
                3 -> {
                    if (enabled) {
                        if (!u4.a_2.b(j4.a_2::class.java)) {
                            try {
                                val instance = j4.a_2.a
                                if (!u4.a_2.b(instance)) {
                                    try {
                                        val appSettings = z_2.h(r_2.b(), false)
                                        if (appSettings != null) {
                                            val enableFeatures = n0_2.j(appSettings.q)
                                            if (enableFeatures != null) {
                                                j4.a_2.c = enableFeatures
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        u4.a_2.a(instance, e)
                                    }
                                }
                                val c = j4.a_2.c
                                // A null result and an empty one are treated alike.
                                val isEmpty = (c == null || c.isEmpty())

                                if (!isEmpty) {
                                    j4.a_2.b = true
                                }
                            } catch (e: Throwable) {
                                u4.a_2.a(j4.a_2::class.java, e)
                            }
                        }
                    }
                }
                7 -> {
                    if (enabled) {
                        // Holding the lock makes the check and the install one step, so two
                        // concurrent enables cannot both install a handler.
                        synchronized(t4.a_2.b) {
                            if (l0_2.c()) {
                                com.facebook.internal.o_2.d()
                            }

                            // The uncaught exception handler is installed only once
                            if (t4.a_2.d != null) {
                                Log.w(t4.a_2.c, "Already enabled!")
                            } else {
                                // The current handler is read before it is replaced and passed to
                                // the new one, so it is kept rather than lost.
                                val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

                                t4.a_2.d = t4.a_2(previousHandler)

                                Thread.setDefaultUncaughtExceptionHandler(t4.a_2.d)
                            }
                        }

                        if (v_2.c(com.facebook.internal.t_2.CrashShield)) {
                            re.d_2.f = true
                            if (l0_2.c() && !n0_2.I()) {
                                // A null directory is treated as having no reports.
                                val reportFiles = d0_2.l()?.listFiles(com.facebook.internal.l0_2(2))
                                    ?: emptyArray()
                                val validReports = ArrayList<r4.d_2>()

                                for (reportFile in reportFiles) {
                                    val temp = r4.d_2(reportFile)
                                    // Only reports whose b() returns true are kept.
                                    if (temp.b()) {
                                        validReports.add(temp)
                                    }
                                }

                                if (validReports.isNotEmpty()) {
                                    val requests = ArrayList<com.facebook.i_2>()

                                    for (report in validReports) {
                                        val params = JSONObject()

                                        try {
                                            params.put("crash_shield", report.toString())
                                        } catch (e: JSONException) {
                                            // A report that fails to serialize is skipped, and the
                                            // rest are still sent.
                                            continue
                                        }

                                        val request = com.facebook.i_2.I(
                                            null,
                                            String.format("%s/instruments", r_2.b()),
                                            params,
                                            com.facebook.c_2(
                                                report,
                                                3
                                            )
                                        )
                                        requests.add(request)
                                    }
                                    // Nothing is sent when every report failed to serialize.
                                    if (requests.isNotEmpty()) {
                                        // Send all reports as one batch on the SDK executor
                                        val requestBatch = c0_2(requests)
                                        l4.g_2.k(requestBatch)
                                        com.facebook.a0_2(requestBatch).executeOnExecutor(r_2.c())
                                    }
                                }
                            }

                            // This is set even when no report was sent.
                            u4.a_2.b = true
                        }

                        // The result of this call is not used.
                        v_2.c(com.facebook.internal.t_2.ThreadCheck)
                    }
                }
                5 -> {
                    if (enabled) {
                        if (!u4.a_2.b(j4.g_2::class.java)) {
                            try {
                                j4.g_2.a.a()

                                val isPaymentParametersSetEmpty = j4.g_2.c.isNullOrEmpty()
                                val isManualLoggingEnabledEventSetEmpty = j4.g_2.d.isNullOrEmpty()

                                // Enabled when at least one of the two collections has entries
                                j4.g_2.b = !isPaymentParametersSetEmpty || !isManualLoggingEnabledEventSetEmpty
                            } catch (e: Throwable) {
                                u4.a_2.a(j4.g_2::class.java, e)
                            }
                        }
                    }
                }
                6 -> {
                    if (enabled) {
                        if (!u4.a_2.b(f4.d_2::class.java)) {
                            try {
                                // This is the only branch that also acts when enabled is false.
                                f4.d_2.f.set(true)
                            } catch (e: Throwable) {
                                u4.a_2.a(f4.d_2::class.java, e)
                            }
                        }
                    } else {
                        if (!u4.a_2.b(f4.d_2::class.java)) {
                            try {
                                f4.d_2.f.set(false)
                            } catch (e: Throwable) {
                                u4.a_2.a(f4.d_2::class.java, e)
                            }
                        }
                    }
                }
                8 -> {
                    if (enabled) {
                        // Same guard as the report upload in branch 7.
                        if (l0_2.c() && !n0_2.I()) {
                            val reportDir = d0_2.l()
                            val reportFiles: Array<File> = if (reportDir == null) {
                                emptyArray()
                            } else {
                                reportDir.listFiles(com.facebook.internal.l0_2(4))
                            }
                            val validReports = ArrayList<v4.a_2>()

                            for (reportFile in reportFiles) {
                                val report = v4.a_2(reportFile)
                                if (report.b != null && report.c != null) {
                                    validReports.add(report)
                                }
                            }

                            val comparator = l0.b_2(7)
                            // Sorting is skipped for zero or one report, where it would change
                            // nothing.
                            if (validReports.size > 1) {
                                Collections.sort(validReports, comparator)
                            }

                            val array = JSONArray()
                            var i = 0
                            // Only the first 1000 reports in comparator order go into the array.
                            // The callback below still receives the full validReports list, so the
                            // two can differ in size.
                            while (i < validReports.size && i < 1000) {
                                array.put(validReports[i])
                                i++
                            }
                            // Each report is wrapped in the array as an object, not as a string.
                            d0_2.x("error_reports", array, com.facebook.c_2(validReports, 4))
                        }
                    }
                }
                else -> {
                    if (enabled) {
                        val lockClass = s4.c_2::class.java
                        synchronized(lockClass) {
                            if (!u4.a_2.b(lockClass)) {
                                try {
                                    // Runs only on the first call
                                    if (!s4.c_2.a.getAndSet(true)) {
                                        if (l0_2.c()) {
                                            s4.c_2.a()
                                        }

                                        if (!u4.a_2.b(s4.a_2::class.java)) {
                                            try {
                                                // Runs immediately, then again 500 ms after each run
                                                // finishes. The delay is fixed between runs, not a
                                                // fixed rate.
                                                s4.a_2.b.scheduleWithFixedDelay(
                                                    s4.a_2.d,
                                                    0L, 500L, TimeUnit.MILLISECONDS
                                                )
                                            } catch (e: Throwable) {
                                                u4.a_2.a(s4.a_2::class.java, e)
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    u4.a_2.a(lockClass, e)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onFailure(error: Exception) {
            when (type) {
                0 -> {
                    DownloadFileLambda.handleFailure(error)
                }
                1 -> {
                    re.d_2.x(error)
                }
                2 -> {
                    re.d_2.x(error)
                }
                // Failures of type 3 are ignored.
                3 -> {
                }
                else -> {
                    // Unlisted types only print the stack trace.
                    error.printStackTrace()
                }
            }
        }

        override fun a(exception: Exception?) {

        }

        override fun apply(`object`: Any?): Any? {
            when (type) {
                16 -> {
                    val cursor = `object` as Cursor
                    val events = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        // Columns 1 to 3 are backend_name, priority and extras, in the order
                        // selected by the query in branch 12. Column 0, _id, is not read.
                        val backendName = cursor.getString(1)
                        val priorityRank = cursor.getInt(2)
                        val extrasBytesString = cursor.getString(3)
                        val eventContextBuilder = l5.i_2.a()
                        eventContextBuilder.x(backendName)
                        eventContextBuilder.z(u5.a_2.b(priorityRank))

                        // A null extras column stays null rather than becoming an empty array.
                        val bytes: ByteArray? = if (extrasBytesString == null) {
                            null
                        } else {
                            // Flag 0 is Base64.DEFAULT.
                            Base64.decode(extrasBytesString, 0)
                        }

                        eventContextBuilder.c = bytes
                        val eventContext = eventContextBuilder.d()
                        events.add(eventContext)
                    }

                    return events
                }

                12 -> {
                    val database = `object` as SQLiteDatabase
                    // DISTINCT makes each context that has at least one event appear once, however
                    // many events reference it.
                    return r5.j_2.P(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        CallbackDispatcher(16) as r5.h_2<Cursor, Any?>
                    )
                }

                17 -> {
                    val cursor = `object` as Cursor
                    var loadBatchSize: Long? = null
                    // Only the first row is read. The result stays null when the query returned
                    // nothing.
                    if (cursor.moveToNext()) {
                        loadBatchSize = cursor.getLong(0)
                    }
                    return loadBatchSize
                }

                18 -> {
                    val cursor = `object` as Cursor
                    // Checks the row count without moving the cursor.
                    return if (cursor.count > 0 == true) {
                        true
                    } else false
                }
                19 -> {
                    val cursor = `object` as Cursor
                    // Advances the cursor to the first row as a side effect of the check.
                    return if (cursor.moveToNext() == true) {
                        true
                    } else false
                }
                15 -> {
                    val exception = `object` as Throwable
                    val message = "Timed out while trying to acquire the lock."
                    // This branch always throws and never returns a value; the original throwable
                    // is kept as the cause.
                    throw s5.a_2(message, exception)
                }

                13 -> {
                    val exception = `object` as Throwable
                    val message = "Timed out while trying to open db."
                    // This branch always throws, keeping the original throwable as the cause.
                    throw s5.a_2(message, exception)
                }

                14 -> {
                    val cursor = `object` as Cursor
                    // With no rows this returns 0L, whereas branch 17 returns null in the same
                    // case.
                    return if (cursor.moveToNext()) {
                        cursor.getLong(0)
                    } else {
                        0L
                    }
                }

                else -> {
                    // Concatenates the blobs of all rows into one byte array
                    val cursor = `object` as Cursor
                    val extras = ArrayList<ByteArray>()
                    var totalLength = 0

                    while (cursor.moveToNext()) {
                        val bytes = cursor.getBlob(0)
                        extras.add(bytes)
                        totalLength += bytes.size
                    }

                    // The buffer is sized from the summed lengths, so the copies below fill it
                    // exactly. For example, rows of 3 and 5 bytes give an 8-byte array with the
                    // second blob starting at index 3. An empty cursor yields an empty array, not
                    // null.
                    val concatenatedBytes = ByteArray(totalLength)
                    var currentIndex = 0
                    var i = 0

                    while (i < extras.size) {
                        val extra = extras[i]
                        System.arraycopy(extra, 0, concatenatedBytes, currentIndex, extra.size)
                        currentIndex += extra.size
                        i++
                    }

                    return concatenatedBytes
                }
            }
        }

        /**
         * Returns the registrar's components regardless of type.
         */
        override fun b(registrar: ComponentRegistrar) = registrar.components

        @Throws(IOException::class)
        override fun c(reader: JsonReader): Any? {
            when (type) {
                28 -> {
                    return u9.b_2.e(reader)
                }
                else -> {
                    // The input must be a single JSON object; endObject below closes it after all
                    // keys are read.
                    reader.beginObject()
                    var filename: String? = null
                    var contents: ByteArray? = null

                    // Unknown keys are skipped, so extra fields do not break parsing. If a key
                    // repeats, the last value wins.
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        when (name) {
                            "filename" -> {
                                filename = reader.nextString()
                                if (filename == null) {
                                    throw NullPointerException("Null filename")
                                }
                            }
                            "contents" -> {
                                // NO_WRAP matches input encoded without line breaks.
                                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                                if (contents == null) {
                                    throw NullPointerException("Null contents")
                                }
                            }
                            else -> {
                                reader.skipValue()
                            }
                        }
                    }

                    reader.endObject()
                    // Every missing field is listed. If both are absent the message reads "Missing
                    // required properties: filename contents".
                    var missingProperties = if (filename == null) " filename" else ""
                    if (contents == null) {
                        missingProperties = missingProperties + " contents"
                    }


                    if (missingProperties.isNotEmpty()) {
                        throw IllegalStateException("Missing required properties:$missingProperties")
                    }

                    // Both values are non-null here, because the check above throws otherwise.
                    return t9.h0_2(filename!!, contents!!)
                }
            }
        }

        override fun d(c: h3_2): Any? {
            when (type) {
                11 -> {
                    return FirebaseSessionsRegistrar.d(c)
                }
                7 -> {
                    return FirebaseMessagingRegistrar.a(c)
                }
                8 -> {
                    val registry = c.b(l9.t_2.a(pa.a_2::class.java))
                    // Lazily creates the shared instance
                    var instance = pa.c_2.b
                    // The field is read again inside the lock, so when two threads race only one
                    // instance is created and stored.
                    if (instance == null) {
                        synchronized(pa.c_2::class.java) {
                            instance = pa.c_2.b
                            if (instance == null) {
                                instance = pa.c_2(0)
                                pa.c_2.b = instance
                            }
                        }
                    }
                    // Every call builds a new pa.b_2, while instance is shared across calls.
                    return pa.b_2(
                        registry,
                        instance
                    )

                }
                12 -> {
                    return FirebaseSessionsRegistrar.f(c)
                }
                6 -> {
                    return FirebaseInstallationsRegistrar.a(c)
                }
                0 -> {
                    return AbtRegistrar.a(c)
                }

                9 -> {
                    return FirebaseSessionsRegistrar.e(c)
                }
                10 -> {
                    return FirebaseSessionsRegistrar.b(c)
                }
                5 -> {
                    return TransportRegistrar.a(c)
                }
                2 -> {
                    return ExecutorsRegistrar.c.get()
                }
                1 -> {
                    return ExecutorsRegistrar.a.get()
                }
                3 -> {
                    return ExecutorsRegistrar.b.get()
                }
                13 -> {
                    return FirebaseSessionsRegistrar.c(c)
                }
                4 -> {
                    return m9.l_2.INSTANCE
                }
                else -> {
                    return FirebaseSessionsRegistrar.a(c)
                }
            }
        }
    }
