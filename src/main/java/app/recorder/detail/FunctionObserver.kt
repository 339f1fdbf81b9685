/*
 * Wraps a function as a LiveData Observer that passes every value to it. Equality and hash follow
 * the wrapped function, so observers wrapping one function match.
 */
package app.recorder.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun hashCode() = function.hashCode()

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == (other as FunctionObserver).function
}
