/*
 * Calls the callback with null on invoke, whatever kind is, then returns Unit.
 */
package app.recorder.viewmodel

public class InvokeCallbackAction(val kind: Int, val callback: (Any?) -> Unit) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> callback.invoke(null)
            else -> callback.invoke(null)
        }
        return Unit
    }
}
