/*
 * Backs a note editor for one recording. It offers a fixed palette of colour choices, reads the
 * recording from the RECORDER argument, and saves the note off the main thread. onCreate rebuilds
 * the colour list each time it runs. saveNote hands the work to SaveNoteCoroutine and reports back
 * through the caller's callback.
 */
package com.syleto.recorder.ui.call.viewmodel

import androidx.databinding.ObservableBoolean
import android.os.Build
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elvenex.Navigator
import app.colorpicker.ColorNoteItemPicker
import app.recorder.viewmodel.SaveNoteCoroutine

@HiltViewModel
class NoteViewModel @Inject constructor(
    override val navigator: Navigator,
    val recorderRepository: RecorderRepository
) : BaseViewModel2(navigator) {

    val colorOptions = ObservableArrayList<ColorNoteItemPicker>()

    /**
     * On API 33 and up the typed getParcelable overload is used; older versions fall back to the
     * deprecated untyped one.
     */
    val recorder: Recorder? by lazy {
        if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("RECORDER", Recorder::class.java)
        else @Suppress("DEPRECATION") arguments?.getParcelable("RECORDER")
    }

    val isLoading = ObservableBoolean(false)

    val noteText = ObservableField("")

    override fun onCreate() {
        super.onCreate()
        // Clearing first keeps a repeated onCreate from duplicating the options.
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
            // Only the first colour starts selected.
            ColorNoteItemPicker(it, it == "#FFFFFF")
        }

        // The final option alone is flagged with setMore; lastOrNull guards an empty list.
        list.lastOrNull()?.setMore(true)

        colorOptions.addAll(list)

    }

    /** Saves the recorder's name and note; the callback gets null, or the error message. */
    fun saveNote(callback: (String?) -> Unit) {
        isLoading.set(true)
        // SaveNoteCoroutine refuses a name another recording has, saves, and posts the change.
        viewModelScope.launch(Dispatchers.IO) { SaveNoteCoroutine(this@NoteViewModel) { callback(it as String?) } }
    }
}
