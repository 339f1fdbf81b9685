/*
 * Base for data-bound fragments that log a screen event on creation and listen on the event bus
 * until destroyed. DataChangedEvents call onDataChanged on the main thread once the binding
 * exists, and FragmentEvents are received but ignored.
 */
package com.syleto.core.base.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.syleto.core.ui.base.TMVVMFragment
import events.DataChangedEvent
import events.FragmentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.EventTracker
import kotlin.reflect.KClass

abstract class BaseFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : TMVVMFragment<B, V>(classViewModel) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FragmentEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataChangedEvent) {
        if (isBindingInitialized) {
            onDataChanged()
        }
    }

    /**
     * This is final, so every subclass logs its simple class name and registers, with no way to
     * skip either step.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.getInstance(requireContext()).logEvent(Bundle(), javaClass.simpleName)
        registerEventBus()
    }

    open fun onDataChanged() {}


    override fun onDestroy() {
        // Unregisters before the parent's teardown, in the reverse of onCreate's order.
        unregisterEventBus()
        super.onDestroy()
    }
}
