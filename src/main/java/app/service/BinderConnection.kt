/*
 * Captures a bound service's binder and opens a one-shot latch, so a thread awaiting it can then
 * read binder.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BinderConnection : ServiceConnection {
    val connectedLatch = CountDownLatch(1)

    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit

    /**
     * A null binding still opens the latch, leaving binder null.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
