/*
 * Base fragment that takes its language from preferences, logs an event named after the concrete
 * class, and listens on the event bus between its N and P overrides.
 */
package com.syleto.common.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.syleto.core.ui.base.TMVVMFragment
import event.AppEvent
import event.BaseEvent
import helper.AppPreferences
import helper.EventTracker
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.AbstractViewModel
import kotlin.reflect.KClass

abstract class BaseFragment<B : ViewDataBinding, V : AbstractViewModel>(
    classViewModel: KClass<V>
) : TMVVMFragment<B, V>(classViewModel) {

    @Inject
    lateinit var sharePrefs: AppPreferences

    override fun getLanguageCode(): String {
        val code = sharePrefs.currentCodeLang
        return code.ifEmpty { "en" }
    }

    override fun N(savedInstanceState: Bundle?) {
        super.N(savedInstanceState)
        // Logs the subclass's simple class name with an empty bundle on each N call, before
        // registering.
        EventTracker.getInstance(requireContext())
            .logClickEvent(javaClass.simpleName, Bundle())
        registerEventBus()
    }

    override fun P() {
        // Unregisters before the parent's P runs, mirroring registration after the parent's N.
        unregisterEventBus()
        super.P()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(evt: BaseEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(evt: AppEvent) {
    }
}
