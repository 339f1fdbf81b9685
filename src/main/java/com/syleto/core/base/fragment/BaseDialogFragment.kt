/*
 * Adds nothing to TMVVMDialogFragment beyond fixing its binding and view model type parameters for
 * dialogs.
 */
package com.syleto.core.base.fragment

import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.syleto.core.ui.base.TMVVMDialogFragment
import kotlin.reflect.KClass

abstract class BaseDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : TMVVMDialogFragment<B, V>(classViewModel)
