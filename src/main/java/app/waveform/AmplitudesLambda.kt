/*
 * When invoked, passes the result's amplitudes to the listener as an IntArray.
 */
package app.waveform

import com.linc.amplituda.AmplitudaResult

internal class AmplitudesLambda(private val listener: (IntArray) -> Unit, private val result: AmplitudaResult<*>) {
    operator fun invoke() {
        listener(result.amplitudesAsList().toTypedArray().toIntArray())
    }
}
