/*
 * Implements several loader, fetcher, transcoder and failure-handling interfaces in one class, and
 * the integer kind passed at construction picks its behaviour. buildLoader and handleFailure
 * branch on kind, while the stream, file-descriptor and transcode methods act the same for every
 * kind. A stream opened by openFileStream is closed later through cleanup. The companion object
 * holds a reflected view-field cache shared by all instances, plus a static version-string parser.
 */
package app.media

import app.core.WebMessageAdapter
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import billing.PricePoint
import buffer.ByteSlice
import com.bumptech.glide.manager.n_2
import com.facebook.a_2
import com.facebook.g_2
import com.facebook.r_2
import data.DataRewinder
import engine.LoadedResource
import executor.ThrowableStrategy
import function.Function
import gif.GifImage
import gifdecoder.ImageBytesHolder
import model.DataFetcher
import model.EmptyLoader
import model.EventTracker
import model.FolderDaoImpl
import model.FunctionLoader
import model.ModelLoader
import model.ModelLoaderFactory
import model.ModelRegistry
import options.LoadOptions
import org.json.JSONObject
import resource.ByteWrapper
import resource.MediaInitializer
import transcode.ResourceTranscoder
import version.PremiumEvent
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.Buffer
import java.util.regex.Pattern

open class MediaDataLoader(kind: Int) : Function, DataRewinder, ModelLoaderFactory, DataFetcher,
    MediaInitializer, ResourceTranscoder, n_2, ThrowableStrategy
{
    // Mutable and exposed as a plain field; buildLoader and handleFailure read it on each call, so
    // changing it after construction changes later results.
    @JvmField
    var kind: Int = kind

    // Declares that data handed out by this fetcher is an InputStream, matching the cast in
    // cleanup.
    final override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    // Only the listed kinds are kept; any other value falls back to 0.
    constructor(kind: Int, marker: Int)
            : this(
        when (kind) {
            2, 3, 4, 5, 28, 29 -> kind
            else -> 0
        }
    )

    // The no-argument form always uses kind 19, which takes the default branch in both buildLoader
    // and handleFailure.
    constructor() : this(19)

    // getString throws JSONException when "type" is missing, and getJSONArray does the same for a
    // missing "pricingPhases", while "balanceThresholds" may be absent and then leaves the list
    // empty.
    constructor(proto: JSONObject) : this(7) {
        proto.getString("type")
        val thresholdsArray = proto.optJSONArray("balanceThresholds")
        val thresholds = ArrayList<Int>()
        if (thresholdsArray != null) {
            for (i in 0 until thresholdsArray.length()) {
                thresholds.add(thresholdsArray.getInt(i))
            }
        }

        val phasesArray = proto.getJSONArray("pricingPhases")
        val phases = ArrayList<PricePoint>()
        if (phasesArray != null) {
            for (i in 0 until phasesArray.length()) {
                // optJSONObject returns null for entries that are not objects, so such entries are
                // skipped instead of failing.
                val phase = phasesArray.optJSONObject(i)
                if (phase != null) {
                    phases.add(PricePoint(phase))
                }
            }
        }
    }

    // Returns null for every input.
    final override fun apply(input: Any?): Any? {
        return null
    }

    // Throws ClassCastException if the fetched data is not an InputStream.
    @Throws(IOException::class)
    final override fun cleanup(stream: Any) {
        (stream as InputStream).close()
    }

    // Kinds 13, 14, 16 and 17 each get a dedicated loader; every other kind falls through to the
    // EventTracker-to-InputStream loader built with flag 1.
    final override fun buildLoader(fd: ModelRegistry): ModelLoader {
        when (kind) {
            13 -> return FunctionLoader(WebMessageAdapter(this, 27), 0)
            14 -> return EmptyLoader(0)
            16 -> return FolderDaoImpl(fd.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            17 -> return FolderDaoImpl(fd.build(Uri::class.java, InputStream::class.java), 0)
        }

        return FolderDaoImpl(fd.build(EventTracker::class.java, InputStream::class.java), 1)
    }

    // Returns a byte array holding the decoder's raw data from position 0 up to its limit; the
    // backing array is reused only when it exactly spans that range, otherwise the bytes are
    // copied.
    final override fun transcode(resource: LoadedResource, options: LoadOptions): LoadedResource {
        val buffer = ((resource.get() as GifImage).state.frameLoader.decoder as ImageBytesHolder).rawData.asReadOnlyBuffer()
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteSlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes = if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            buffer.array()
        } else {
            // Works on a fresh read-only view so that resetting its position to 0 leaves the
            // position of the decoder's own buffer untouched.
            val readOnly = buffer.asReadOnlyBuffer()
            val copy = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(copy)
            copy
        }
        return ByteWrapper(bytes)
    }

    // The source must be an AssetFileDescriptor; passing its start offset and length limits the
    // extractor to that region of the shared file descriptor.
    @Throws(IOException::class)
    final override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        val afd = source as android.content.res.AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    // Kind 11 silently drops the throwable; any other kind wraps it and rethrows it unchecked.
    final override fun handleFailure(t: Throwable) {

        when (kind) {
            11 -> {
                return
            }
        }
        throw RuntimeException("Request threw uncaught throwable", t)
    }

    // Same region-limited setup as setExtractorSource, applied to a metadata retriever.
    final override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val afd = source as android.content.res.AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    // Throws FileNotFoundException when the file cannot be opened; the returned stream stays open
    // until cleanup closes it.
    @Throws(FileNotFoundException::class)
    final override fun openFileStream(file: File): Any {
        return FileInputStream(file)
    }

    // Lazily creates one shared instance with double-checked locking: the unsynchronized read
    // avoids the lock once the instance exists, and the second read inside the lock stops two
    // threads from both creating one.
    val broadcastHub: g_2
        get() = run {
            var local = g_2.g

            if (local == null) {
                local = synchronized(g_2::class.java) {
                    val current = g_2.g
                    if (current == null) {
                        val manager = LocalBroadcastManager.getInstance(r_2.a())
                        val receiver = a_2()
                        val created = g_2(manager, receiver)
                        g_2.g = created
                        created
                    } else current
                }
            }

            local
        }

    // Looks up the hidden field by reflection once, caches the result in the companion for all
    // instances, and becomes a no-op when the lookup failed.
    open fun setViewFlags(viewFlags: Int, view: View) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }

        viewFlagsField?.let { field ->
            try {
                val flags = field.getInt(view)
                // Clears the visibility bits (0xC) and sets the given flags.
                field.setInt(view, viewFlags or (flags and 0xC.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun parseVersion(version: String?): PremiumEvent? {
            if (version != null && version.isNotBlank()) {
                val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
                if (!matcher.matches()) {
                    return null
                }
                val major = matcher.group(1)?.toInt() ?: return null
                val minor = matcher.group(2)?.toInt() ?: return null
                val patch = matcher.group(3)?.toInt() ?: return null
                val description = if (matcher.group(4) != null) matcher.group(4) else ""
                return PremiumEvent(description, major, minor, patch)
            }
            return null
        }

        /**
         * Holds the reflected field once fetched; it stays null if the lookup threw
         * NoSuchFieldException.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is
         * not retried.
         */
        @JvmField
        var viewFlagsFieldFetched = false

    }
}
