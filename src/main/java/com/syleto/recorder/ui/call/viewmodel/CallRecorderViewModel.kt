/*
 * Exposes one untyped LiveData, initially null, beside the Navigator it hands to BaseViewModel2.
 */
package com.syleto.recorder.ui.call.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import javax.inject.Inject
import elvenex.Navigator

class CallRecorderViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {

    val liveData = MutableLiveData<Any?>(null)
}
