/*
 * Holds function values that are used as fold operations over coroutine context elements, as
 * cancellation handling for queued messages, and as factories for type objects. The context folds
 * each take an accumulator and one `CoroutineContext.Element` and return the next accumulator. The
 * two type factories differ only in the provider flag they pass and in whether the built type is
 * made nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import contexts.ArrayElement
import contexts.ArrayHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import modules.TypeModules
import serializers.TypeArgumentProvider
import support.SharedHelpers
import types.TypeHelper

object ContextFunctions {
    /**
     * Only an `UpdateMessage` is completed, and it completes exceptionally: with the given cause,
     * or with a new `CancellationException` when the cause is null. Every other message is
     * ignored.
     */
    val CANCEL_MESSAGE: (Message, Throwable?) -> Unit = { msg, ex ->
        if (msg is UpdateMessage) {
            val cancel = ex ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            msg.completion.completeExceptionally(cancel)
        }
    }

    /**
     * Joins element names with ", ". For example, "" with A gives "A", and "A" with B gives "A,
     * B".
     */
    val CONCAT_NAMES: (String, CoroutineContext.Element) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    // Keeps the continuation interceptor as the last element of the combined context.
    val FOLD_CONTEXT: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        val left = acc.minusKey(element.key)
        if (left === EmptyCoroutineContext) element else {
            val interceptor = left[ContinuationInterceptor]
            if (interceptor == null) CombinedContext(left, element) else {
                val right = left.minusKey(ContinuationInterceptor)
                // `left` held only the interceptor, so the result is (B, I).
                if (right === EmptyCoroutineContext) CombinedContext(element, interceptor)
                else CombinedContext(CombinedContext(right, element), interceptor)
            }
        }
    }

    val ADD_ELEMENT: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        acc + element
    }

    /**
     * Matches by plain `equals`.
     */
    val REMOVE_KEY: (Any?, Any?) -> Boolean = { o1, o2 -> o1 == o2 }

    val CONTEXT_KEY_CHECK: (Boolean, CoroutineContext.Element) -> Boolean = { b, _ -> b }

    /**
     * Folding from 0 counts all elements in the context.
     */
    val INCREMENT: (Int, CoroutineContext.Element) -> Int = { acc, _ -> acc + 1 }

    // Counts thread-context elements; a single one is returned as the element itself.
    val ELEMENT_STATE: (Any?, CoroutineContext.Element) -> Any? = { acc, element ->
        if (element is ThreadContextElement<*>) {
            // Starting from 0, the first thread-context element returns itself. On the second, the
            // accumulator is not an `Int`, so `v` is 1 and the result is 2. A third gives 3.
            val v = acc as? Int ?: 1
            if (v == 0) element else v + 1
        } else {
            acc
        }
    }

    /**
     * Keeps the first `ThreadContextElement` found. Once the accumulator is non-null, it never
     * changes.
     */
    val ERROR_CHECK: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { acc, element ->
        acc ?: element as? ThreadContextElement<*>
    }

    /**
     * Fills the holder's parallel arrays, storing a computed value and its element at the same
     * index. There is no bounds check, so the arrays must have room for every thread-context
     * element in the context.
     */
    val ARRAY_COLLECT: (ArrayHolder, CoroutineContext.Element) -> ArrayHolder = { holder, element ->
        if (element is ThreadContextElement<*>) {
            val el = element as ArrayElement
            val value = el.compute(holder.context)
            val index = holder.size
            val values = holder.values
            values[index] = value
            holder.size = index + 1
            holder.elements[index] = el
        }
        holder
    }

    val CREATE_TYPE_NULLABLE: (KClass<*>, List<*>) -> Any? = { clazz, types -> createTypeNullable(clazz, types) }

    val CREATE_TYPE: (KClass<*>, List<*>) -> Any? = { clazz, types -> createType(clazz, types) }

    private fun createType(clazz: KClass<*>, types: List<*>): Any? {
        // The `!!` throws `NullPointerException` when `collect` returns null.
        val values = TypeHelper.collect(TypeModules.DEFAULT, types, true)!!
        return TypeHelper.build(clazz, values, TypeArgumentProvider(types, 0))
    }

    private fun createTypeNullable(clazz: KClass<*>, types: List<*>): Any? {
        val values = TypeHelper.collect(TypeModules.DEFAULT, types, true)!!
        val type = TypeHelper.build(clazz, values, TypeArgumentProvider(types, 1))
        // A null type stays null; otherwise the type is made nullable.
        return type?.let { SharedHelpers.toNullable(it) }
    }
}
