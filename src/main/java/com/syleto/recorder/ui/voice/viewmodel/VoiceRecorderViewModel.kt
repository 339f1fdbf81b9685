/*
 * Holds the recording mode for the voice recorder screen as LiveData, starting in VOICE mode.
 */
package com.syleto.recorder.ui.voice.viewmodel

import elvenex.Navigator
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import app.recorder.voice.RecorderMode

class VoiceRecorderViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val recordMode = MutableLiveData(RecorderMode.VOICE)
}
