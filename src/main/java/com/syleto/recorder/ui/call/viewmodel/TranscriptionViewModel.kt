package com.syleto.recorder.ui.call.viewmodel

import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import elvenex.Navigator

@HiltViewModel
class TranscriptionViewModel @Inject constructor(override val navigator: Navigator) :
    BaseViewModel2(navigator) {

    /**
     * Empty when there is no bundle or no "RECORDER" entry; read once on first access.
     */
    private val title: String by lazy {
        bundle?.getParcelable<Recorder>("RECORDER")?.name ?: ""
    }
}
