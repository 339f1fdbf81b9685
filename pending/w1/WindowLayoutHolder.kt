/*
 * Holds the component and executor given at construction, with job and callback slots that start
 * null; readers cast layoutComponent back to h0_2.
 */
package w1

import androidx.window.layout.f0_2
import androidx.window.layout.h0_2
import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class WindowLayoutHolder(layoutComponent: h0_2, executor: Executor) {
    @JvmField
    var job: Job? = null

    @JvmField
    var callback: DiscountCallback? = null

    @JvmField
    val layoutComponent: f0_2 = layoutComponent

    @JvmField
    val executor: Executor = executor
}
