/*
 * Picks the activity's language from preferences, falling back to English when none is stored, and
 * refreshes on app events. It registers with the event bus in onCreate and unregisters in
 * onDestroy, so events arrive only while the activity exists. Refresh runs once at creation and
 * again for each event that asks for it while the activity is active.
 */
package com.syleto.common.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.syleto.core.ui.base.TMVVMActivity
import event.AppEvent
import helper.AppPreferences
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.AbstractViewModel
import kotlin.reflect.KClass

@SuppressLint("Registered")
abstract class BaseActivity<B : ViewDataBinding, V : AbstractViewModel>(
    classViewModel: KClass<V>
) : TMVVMActivity<B, V>(classViewModel) {

    @Inject
    lateinit var sharePrefs: AppPreferences

    override fun getLanguageCode(): String {
        val code = sharePrefs.currentCodeLang
        return if (code.isEmpty()) "en" else code
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        refresh()
    }

    open fun refresh() {

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(evt: AppEvent) {
        if (isActive() && evt.needRefresh) {
            refresh()
        }
    }
}
