/*
 * Exposes the recording passed as RECORDER, read lazily with the getParcelable overload that suits
 * the API level, and derives a private title from its name.
 */
package com.syleto.recorder.ui.call.viewmodel

import android.os.Build
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import elvenex.Navigator

@HiltViewModel
class TranscriptionViewModel @Inject constructor(override val navigator: Navigator) :
    BaseViewModel2(navigator) {

    private val title: String by lazy {
        // Empty when the argument is missing, so title is never null.
        titleLazy.value?.name ?: ""
    }

    /**
     * The RECORDER argument, read once on first access; null when missing.
     */
    val titleLazy: Lazy<Recorder?> = lazy {
        if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("RECORDER", Recorder::class.java)
        else @Suppress("DEPRECATION") arguments?.getParcelable("RECORDER")
    }
}
