/*
 * Routes a view's focus changes to a handler chosen by kind, casting target to the type that
 * handler needs. Kind 2 passes the change to a Boolean callback through handleFocusChange. Kind 3
 * keeps a search field's clear icon in step with focus and text, and closes the keyboard when
 * focus leaves. Any other kind makes two eventTracker calls on the dialog fragment, and only when
 * focus is gained.
 */
package ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.SearchBinding
import com.syleto.recorder.model.extension.handleFocusChange
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel

/**
 * kind picks the branch and must match the runtime type of target, or the cast throws
 * ClassCastException. Kinds 0 and 1 (Material end-icon code) stand in FocusDispatcherLibraryParts.
 */
class FocusDispatcher(val target: Any, val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            2 -> @Suppress("UNCHECKED_CAST") handleFocusChange(
                (target as (Boolean) -> Unit), view, hasFocus
            )
            3 -> {
                val binding = target as SearchBinding
                val tvSearch = binding.edtSearch
                // The clear button is only shown while the field is focused and has text
                binding.ivClear.visibility =
                    if (hasFocus && !tvSearch.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                // On focus loss the keyboard for the field's window is hidden with flags 0; a
                // RuntimeException from the lookup or the call is caught and dropped, so this
                // listener does not throw from here.
                if (!hasFocus) {
                    try {
                        val inputManager = tvSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(tvSearch.windowToken, 0)
                    } catch (e: RuntimeException) {
                    }
                }
            }
            else -> {
                val fragment = target as EditRecorderDialogFragment
                // Nothing is logged on focus loss; the casts of viewModel and settings throw if
                // they are other types.
                if (hasFocus) {
                    fragment.eventTracker.logRenameNewlyCreatedRecordingClick(
                        (fragment.viewModel as EditRecorderViewModel).folder
                    )
                    fragment.eventTracker.homeRecordFirstSessionFirstNameClick(
                        (fragment.settings as PreferencesSettings).timeClickRecording
                    )
                }
            }
        }
    }
}
