package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.o1_2
import com.google.android.gms.internal.ads.ti_2
import com.google.android.gms.internal.play_billing.o3_2
import components.ComponentBuilder
import components.ComponentDependency
import config.ServiceConfig
import config.TaskSpec
import crash.ShutdownHook
import entrypoints.ComponentHolder
import entrypoints.GeneratedComponentManager
import extractor.VersionExtractor
import factory.ValueFactory
import app.core.Helpers
import lock.SharedLock
import pairs.ExtraPair
import platform.VersionEntry
import platform.VersionEntryFactory
import threads.NamedThreadFactory
import time.Zone
import tz.CachedZone
import tz.CharacterException
import tz.EventStoreCallback
import java.io.DataInput
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Library code (Crashlytics, Firebase components, Mobile Ads, time zone and UTF-8 readers) that
 * stood inside KeyboardUtils. Nothing in the app calls it.
 */
object KeyboardUtilsLibraryParts {
    @JvmField
    var appConfig: o1_2? = null

    @JvmField
    val csiEndpoint = ti_2("https://csi.gstatic.com/csi", "gads:sdk_csi_server", 4)

    @JvmField
    val defaultSettings = n90(26)

    @JvmStatic
    fun createShutdownExecutor(namePrefix: String): ExecutorService {
        val threadCount = AtomicLong(1)

        val threadFactory = NamedThreadFactory(namePrefix, threadCount)

        // A single thread with an unbounded queue means DiscardPolicy only drops tasks
        // submitted after shutdown.
        val executor = ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            threadFactory,
            ThreadPoolExecutor.DiscardPolicy()
        )

        // The wrapper stops callers from casting back to ThreadPoolExecutor and resizing the
        // pool.
        val shutdownExecutor = Executors.unconfigurableExecutorService(executor)

        val unit = TimeUnit.SECONDS

        val shutdownHook = ShutdownHook(namePrefix, shutdownExecutor, unit)
        val shutdownHookThread = Thread(shutdownHook, "Crashlytics Shutdown Hook for $namePrefix")

        // The hook is registered once per call, so each executor created here adds its own
        // hook thread.
        Runtime.getRuntime().addShutdownHook(shutdownHookThread)

        return shutdownExecutor
    }

    @JvmField
    val serviceConfig: ServiceConfig = ServiceConfig(3)

    @JvmField
    val taskSpec: TaskSpec = TaskSpec(2)

    @JvmField
    val sharedLock: SharedLock = SharedLock()

    @JvmStatic
    fun createPairComponent(key: String, value: String): ComponentBuilder {
        val entry = VersionEntry(key, value)
        val spec = ComponentBuilder.builder(VersionEntry::class.java)
        spec.type = 1
        spec.factory = ValueFactory(entry, 0)
        return spec.build()
    }

    @JvmStatic
    fun createInjectedComponent(id: String, extractor: VersionExtractor): ComponentBuilder {
        val spec = ComponentBuilder.builder(VersionEntry::class.java)
        spec.type = 1
        spec.add(ComponentDependency.required(Context::class.java))
        spec.factory = VersionEntryFactory(extractor, id, 0)
        return spec.build()
    }

    @JvmStatic
    fun <T> resolveComponent(clazz: Class<T>, any: Any?): T {
        if (any is ComponentHolder) {
            return clazz.cast(any)
        }

        if (any !is GeneratedComponentManager<*>) {
            throw IllegalStateException(
                String.format(
                    "Given component holder %s does not implement %s or %s",
                    any!!.javaClass,
                    ComponentHolder::class.java,
                    GeneratedComponentManager::class.java))
        }

        return resolveComponent(clazz, any.generatedComponent())
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readEncodedValue(`in`: DataInput, key: String): Zone {
        when (`in`.readUnsignedByte()) {
            67 -> {
                val zone: Any = CharacterException.read(`in`, key)
                // Both branches return a CachedZone, so callers get the caching wrapper
                // whatever read produces.
                return if (zone is CachedZone) zone else CachedZone(zone as CharacterException)
            }
            70 -> {
                val nameKey = `in`.readUTF()
                // Two durations follow the name key. Each is in milliseconds and narrowed to
                // Int.
                val fixed = EventStoreCallback(readDuration(`in`).toInt(), readDuration(`in`).toInt(), key, nameKey)
                val utc: Zone = Zone.UTC
                // A zone equal to UTC is replaced by the shared UTC instance.
                return if (fixed == utc) utc else fixed
            }
            80 -> return CharacterException.read(`in`, key)
            else -> throw IOException("Invalid encoding")
        }
    }

    @JvmStatic
    @Throws(o3_2::class)
    fun decodeFourByteUtf8(b: Byte, b2: Byte, b3: Byte, b4: Byte, result: CharArray, index: Int) {
        // b2 and b3 must be trail bytes. The shifted sum rejects lead/second-byte pairs
        // outside the valid four-byte range, which covers overlong forms and code points above
        // U+10FFFF.
        if (!isNotTrailByte(b2) && ((b2 + 0x70 + (b.toInt() shl 28)) shr 30) == 0 && !isNotTrailByte(b3) && !isNotTrailByte(b4)) {
            val codePoint = (b.toInt() and 7 shl 18) or (b2.toInt() and 63 shl 12) or (b3.toInt() and 63 shl 6) or (b4.toInt() and 63)
            // This writes a surrogate pair. Adding 0xD7C0 folds in both the 0x10000 offset and
            // the 0xD800 base. For U+1F600: 0x7D + 0xD7C0 = 0xD83D high, and 0xDC00 + 0x200 =
            // 0xDE00 low.
            result[index] = ((codePoint ushr 10) +
                    0xd7c0).toChar()
            result[index + 1] = (56320 + (codePoint and 1023)).toChar()
        } else {
            throw o3_2("Protocol message had invalid UTF-8.")
        }
    }

    @JvmStatic
    @Throws(o3_2::class)
    fun decodeThreeByteUtf8(b: Byte, b2: Byte, b3: Byte, result: CharArray, index: Int) {
        var valid = true

        if (isNotTrailByte(b2)) {
            valid = false
        } else if (b.toInt() == -32 && b2 < -96) {
            valid = false
        } else if (b.toInt() == -19 && b2 >= -96) {
            valid = false
        } else if (isNotTrailByte(b3)) {
            valid = false
        }

        if (!valid) {
            throw o3_2("Protocol message had invalid UTF-8.")
        }

        result[index] = (((b.toInt() and 15) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)).toChar()
    }

    @JvmStatic
    @Throws(o3_2::class)
    fun decodeTwoByteUtf8(b: Byte, b2: Byte, result: CharArray, index: Int) {
        // Lead bytes below 0xC2 would encode an overlong form of a one-byte character.
        if (b < -62 || isNotTrailByte(b2)) {
            throw o3_2("Protocol message had invalid UTF-8.")
        }
        result[index] = ((b.toInt() and 31 shl 6) or (b2.toInt() and 63)).toChar()
    }

    @JvmStatic
    fun compareAndSetLoop(updater: AtomicReferenceFieldUpdater<Any?, Any?>, obj: Any?, expect: Any?, update: Any?): Boolean {
        while (true) {
            // The loop retries only while the field still holds expect, which covers a
            // compareAndSet that fails spuriously. It returns false as soon as another value
            // is seen, comparing by identity.
            if (updater.compareAndSet(obj, expect, update)) {
                return true
            }
            if (updater.get(obj) !== expect) {
                return false
            }
        }
    }

    @JvmStatic
    fun isNotTrailByte(b: Byte): Boolean = b > -65

    // The top two bits select the unit: 30-minute steps, minutes, seconds, or a raw long.

    @JvmStatic
    @Throws(IOException::class)
    fun readDuration(`in`: DataInput): Long {
        val readUnsignedByte = `in`.readUnsignedByte()
        when (readUnsignedByte shr 6) {
            // The low 6 bits are sign-extended. For example, 0x3E gives -2 * 1800000 =
            // -3600000 ms.
            0 -> return (readUnsignedByte shl 26 shr 26).toLong() * 1800000
            1 -> {
                // The result is a 30-bit signed count of minutes: 6 bits from the first byte,
                // then three more bytes.
                val i = (readUnsignedByte shl 26 shr 2) or (`in`.readUnsignedByte() shl 16) or (`in`.readUnsignedByte() shl 8)
                return (i.toLong() or `in`.readUnsignedByte().toLong()) * 60000
            }
            // Seconds are 38-bit signed, built from the first byte's 6 bits placed at bits 32
            // to 37, then four more bytes.
            2 -> return 1000 * ((readUnsignedByte.toLong() shl 58 shr 26)
                or (`in`.readUnsignedByte().toLong() shl 24)
                or (`in`.readUnsignedByte() shl 16).toLong()
                or (`in`.readUnsignedByte() shl 8).toLong()
                or `in`.readUnsignedByte().toLong())
            // Only this branch reads a full long with no unit scaling.
            3 -> return `in`.readLong()
            else -> return (readUnsignedByte shl 26 shr 26).toLong() * 1800000
        }
    }

    @JvmStatic
    fun isAsciiByte(b: Byte): Boolean = b >= 0
}
