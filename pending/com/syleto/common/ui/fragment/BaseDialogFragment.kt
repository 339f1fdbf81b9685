/*
 * Base dialog that reads its language code from preferences and uses English when the stored code
 * is empty.
 */
package com.syleto.common.ui.fragment

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.syleto.core.ui.base.TMVVMDialogFragment
import helper.AppPreferences
import javax.inject.Inject
import viewmodel.AbstractViewModel
import kotlin.reflect.KClass

@SuppressLint("ResourceAsColor")
abstract class BaseDialogFragment<B : ViewDataBinding, V : AbstractViewModel>(
    classViewModel: KClass<V>
) : TMVVMDialogFragment<B, V>(classViewModel) {

    /**
     * Read on every getLanguageCode call, so it must be injected first.
     */
    @Inject
    lateinit var sharePrefs: AppPreferences

    override fun getLanguageCode(): String {
        return sharePrefs.currentCodeLang.ifEmpty { "en" }
    }

}
