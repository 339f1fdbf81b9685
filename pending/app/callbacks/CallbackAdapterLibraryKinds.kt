package app.callbacks

import androidx.core.view.ViewCompat
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import biometric.AssetImageLoader
import com.google.android.gms.tasks.CancellationTokenSource
import com.syleto.core.di.adapter.BooleanAdapter
import com.syleto.core.di.adapter.DoubleAdapter
import com.syleto.core.di.adapter.IntegerAdapter
import events.LanguageChangedEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import nativead.NativeAdInfo
import premium.PremiumSource
import app.util.KeyboardUtils
import viewutils.ViewUtils

/**
 * The kinds of CallbackAdapter that run library code this build does not contain (DataStore's
 * file bookkeeping, kotlinx.serialization descriptor builders, reflection type names, shared
 * transition names). Nothing in the app creates a CallbackAdapter of these kinds; they are kept
 * apart so that the app's kinds compile.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class CallbackAdapterLibraryKinds(
    val target: Any?,
    val kind: Int
) {
    operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            18, 19, 20 -> { invoke(p1 as Throwable?); Unit }
            15 -> {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A star projection has no variance and renders as "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeName = (type as? TypeReference)?.asString(true) ?: type.toString()
                    // A type T becomes "T", "in T" or "out T" depending on the variance.
                    when (variance) {
                        KVariance.INVARIANT -> typeName
                        KVariance.IN -> "in $typeName"
                        KVariance.OUT -> "out $typeName"
                    }
                }
            }
            // Identity comparison keeps a collection that contains itself from recursing into its
            // own toString without end.
            14 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val collection = target as Iterable<*>
                // This is true when the transition name of the entry's view is in target. The
                // value must be a View, or the cast throws.
                collection.contains(ViewCompat.getTransitionName(entry.value as View))
            }
            0 -> { invoke(p1 as Throwable?); Unit }
            // The range end is inclusive, so "abcdef" with 1..3 gives "bcd".
            17 -> (target as CharSequence).substring(p1 as IntRange)
            23 -> { d(p1 as ClassSerialDescriptorBuilder); Unit }
            // Any Number is accepted and narrowed to an Int element index.
            24 -> b((p1 as Number).toInt())
            25 -> { d(p1 as ClassSerialDescriptorBuilder); Unit }
            22 -> b((p1 as Number).toInt())
            21 -> { d(p1 as ClassSerialDescriptorBuilder); Unit }
            else -> target as KSerializer<*>
        }
    }


    /**
     * Kind 18 resumes the continuation with success even when p1 carries a failure, and kind 20
     * falls to the last branch, which cancels the token source whatever p1 holds.
     */
    fun invoke(p1: Throwable?) {
        when (kind) {
            18 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            // A DataStore allows one active instance per file, so the path must leave activeFiles
            // once the store completes, or a new store for the same file is refused. The shared
            // set is only touched under activeFilesLock.
            0 -> {
                val store = target as SingleProcessDataStore<Any?>
                if (p1 != null) {
                    // Only a failure is published as Final, so collectors see the error. A normal
                    // completion leaves the downstream state as it was.
                    store.downstreamFlow.value = Final(p1)
                }
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            19 -> (target as wh.g_2).b()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun d(p1: ClassSerialDescriptorBuilder) {
        when (kind) {
            21 -> {
                val serializer = target as PolymorphicSerializer<*>
                // A polymorphic value is described as "type" followed by "value". For a base class
                // Foo the value descriptor is named "kotlinx.serialization.Polymorphic<Foo>".
                p1.element(
                    "type",
                    String.serializer().descriptor
                )
                p1.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" +
                                serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                p1.annotations = serializer._annotations
            }
            23 -> p1.annotations = (target as ObjectSerializer<*>)._annotations
            else -> { // 25
                // Declaration order fixes the element indices: first is 0, second is 1 and third
                // is 2.
                val triple = target as TripleSerializer<*, *, *>
                p1.element("first", triple.aSerializer.descriptor)
                p1.element("second", triple.bSerializer.descriptor)
                p1.element("third", triple.cSerializer.descriptor)
            }
        }
    }

    /**
     * This formats one element as "name: serialName". For index 0 of a triple descriptor that
     * gives "first: " followed by the first serializer's serial name.
     */
    fun b(p1: Int): String = when (kind) {
        22 -> {
            val t = target as SerialDescriptor
            "${t.getElementName(p1)}: ${t.getElementDescriptor(p1).serialName}"
        }
        else -> {
            val t = target as PluginGeneratedSerialDescriptor
            "${t.getElementName(p1)}: ${t.getElementDescriptor(p1).serialName}"
        }
    }

}
