/*
 * Adds nothing to TMVVMBottomSheetDialogFragment; it only fixes the binding and view model type
 * parameters for bottom sheets.
 */
package com.syleto.core.base.fragment

import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment
import kotlin.reflect.KClass

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : TMVVMBottomSheetDialogFragment<B, V>(classViewModel)
