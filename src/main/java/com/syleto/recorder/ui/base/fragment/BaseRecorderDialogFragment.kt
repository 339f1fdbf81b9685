/*
 * Recorder dialog base that adds nothing to BaseBackgroundDialog, so it inherits its setupView and
 * background loading.
 */
package com.syleto.recorder.ui.base.fragment

import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import kotlin.reflect.KClass

abstract class BaseRecorderDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(classViewModel: KClass<V>) :
    BaseBackgroundDialog<B, V>(classViewModel) {
}
