/*
 * Base bottom sheet that takes its language from preferences, falling back to English when no
 * language code is stored.
 */
package com.syleto.common.ui.fragment

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment
import helper.AppPreferences
import javax.inject.Inject
import viewmodel.AbstractViewModel
import kotlin.reflect.KClass

@SuppressLint("ResourceAsColor")
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, V : AbstractViewModel>(
    classViewModel: KClass<V>
) : TMVVMBottomSheetDialogFragment<B, V>(classViewModel) {


    override fun getLanguageCode(): String {
        val code = sharePrefs.currentCodeLang
        return code.ifEmpty { "en" }
    }

    /**
     * Must be injected before getLanguageCode runs, or the lateinit access throws.
     */
    @Inject
    lateinit var sharePrefs: AppPreferences

}
