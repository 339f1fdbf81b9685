/*
 * Handles the keyboard's search action on the search field by clearing the field's focus and
 * hiding the soft keyboard, then reports the action as consumed; any other action ID returns false
 * so the TextView's default handling still runs.
 */
package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.syleto.recorder.ui.main.widget.SearchView
import app.databinding.SearchBinding
import vd.SearchCallback
import app.util.KeyboardUtils

class SearchEditorListener(
    val binding: SearchBinding,
    val searchView: SearchView,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        val searchListener = searchView.listener
        var isDone = false
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                binding.edtSearch.let {
                    if (searchListener != null) {
                        val text = v.text.toString()
                        // neither callback reacts to the search key itself
                        when ((searchListener as SearchCallback).type) {
                            // RECORDER
                            0 -> {}
                            // FOLDER
                            else -> {}
                        }
                    }
                    // Focus is cleared before the keyboard is hidden; once unfocused,
                    // SearchTextWatcher keeps the search icon hidden on later text changes.
                    it.clearFocus()
                    KeyboardUtils.hideKeyboard(searchView.context, it)
                }
                isDone = true
            }
        }
        // True only for IME_ACTION_SEARCH, which stops the TextView from applying its own handling
        // of that action.
        return isDone
    }
}
