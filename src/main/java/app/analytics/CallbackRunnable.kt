/*
 * A Runnable that invokes the stored callback when run; kind never changes the outcome.
 */
package app.analytics

class CallbackRunnable(private val action: () -> Unit, private val kind: Int) : Runnable {

    override fun run() {
        // Both kinds run the callback.
        when (kind) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }

}
