/*
 * Base for data-bound activities that redraw on data changes: onCreate lets the parent set up,
 * calls refresh once, then registers with the event bus, and onDestroy unregisters.
 */
package com.syleto.core.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.syleto.core.ui.base.TMVVMActivity
import events.DataChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.reflect.KClass

abstract class BaseActivity<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : TMVVMActivity<B, V>(classViewModel) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refresh()
        registerEventBus()
    }

    open fun refresh() {}

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataChangedEvent) {
        // Events that arrive before the binding is initialized, or with refresh false, are
        // ignored.
        if (isBindingInitialized && event.refresh)
            refresh()
    }
}
