package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.k_2
import androidx.databinding.l_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.NoteSaveCallback
import elvenex.Navigator
import app.colorpicker.ColorNoteItemPicker

@HiltViewModel
class NoteViewModel @Inject constructor(
    override val navigator: Navigator,
    private val recorderRepository: RecorderRepository
) : BaseViewModel2(navigator) {

    val colorOptions = k_2<ColorNoteItemPicker>()

    val recorder: Recorder? by lazy {
        bundle?.getParcelable("RECORDER")
    }

    val isLoading = ObservableBoolean(false)

    val noteText = l_2("")

    override fun onCreate() {
        super.onCreate()
        // Clearing first keeps a repeated onCreate from duplicating the swatches.
        colorOptions.clear()
        val list = listOf(
            "#FFFFFF",
            "#FF453E",
            "#FCD033",
            "#FE9B28",
            "#32D756",
            "#38B0FF",
            "#40FFE0"
        ).map {
            // The second argument is true only for "#FFFFFF", the first entry.
            ColorNoteItemPicker(it, it == "#FFFFFF")
        }

        // Only the last entry, "#40FFE0", gets more = true; lastOrNull guards an empty list.
        list.lastOrNull()?.more = true

        colorOptions.addAll(list)

    }

    fun saveNote(callback: NoteSaveCallback?) {
        isLoading.b(true)
        viewModelScope.launch(Dispatchers.IO) {
            // With no recorder nothing is written, yet loading is still cleared and onSaved still
            // runs.
            recorder?.let { recorderRepository.update(it) }
            withContext(Dispatchers.Main) {
                isLoading.b(false)
                callback?.onSaved()
            }
        }
    }
}
