/*
 * Holds the state of a voice recording dialog, which is kept in observable fields and LiveData for
 * binding. This state covers the enabled, saving, playing and paused flags, the file name, title
 * and duration, and the Recorder being built. onCreate sets only the file name.
 */
package com.syleto.recorder.ui.voice.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getFileName
import java.util.UUID

class VoiceViewModel(override val navigator: Navigator, recorderRepository: RecorderRepository) : BaseViewModel2(navigator) {
    var isActive = false
    val isEnabled = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    /**
     * Private, so only this class can read or change the playing state.
     */
    private val isPlaying = MutableLiveData(false)
    val isPaused = MutableLiveData(false)
    val fileName = ObservableField("")
    val title = ObservableField("")
    val duration = ObservableField(0)
    /**
     * A new recording in the Work folder, also when the dialog reopens on a running recording.
     */
    var recorder = Recorder(folderId = UUID.fromString("867127b2-d4c1-47c3-a320-e800f5b92e32"))

    override fun onCreate() {
        super.onCreate()
        // Called once per instance, so the name it gives stays fixed for that instance.
        val fileName = context.getFileName()
        this.fileName.set(fileName)
    }
}
