/*
 * Wraps a callback so it can serve as a Play services failure listener and, through create, as an
 * InstanceFactory that returns the callback itself.
 */
package app.tasks.callback

import androidx.appcompat.widget.h3_2
import com.google.android.gms.tasks.OnFailureListener
import component.ComponentInstance
import factory.InstanceFactory
import functional.Function1

class FailureCallback(val callback: Any, type: Int) : OnFailureListener, InstanceFactory {

    constructor(component: ComponentInstance) : this(component, 0)

    override fun onFailure(e: Exception) {
        // The unchecked cast fails only when a failure arrives if callback is not a Function1.
        val callback = callback as Function1<Exception?, Unit>
        callback.invoke(null)
    }

    override fun create(container: h3_2): Any = callback
}
