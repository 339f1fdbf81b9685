/*
 * Reacts to each edit of the search field: it shows the search icon only while the field is
 * focused and holds text, then trims the text and passes it to the search view model of the dialog
 * behind the SearchView's listener. The listener's type picks the dialog, with 0 meaning the
 * recorder search dialog and any other value the folder one. Only onTextChanged does work; the
 * before and after hooks are empty, and nothing happens while the view has no listener.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import com.syleto.recorder.ui.main.widget.SearchView
import app.databinding.SearchBinding
import vd.SearchCallback

class SearchTextWatcher(
    val binding: SearchBinding,
    val searchView: SearchView,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        binding.ivSearch.visibility =
            if (s.isNullOrEmpty() || !binding.edtSearch.isFocused) {
                View.GONE
            } else {
                View.VISIBLE
            }
        s?.let { text ->
            // search listener
            val searchListener = searchView.listener
            if (searchListener != null) {
                // The casts require the listener to be a SearchCallback whose dialog and view
                // model match its type; any mismatch throws ClassCastException during typing.
                when ((searchListener as SearchCallback).type) {
                    // RECORDER
                    0 -> {
                        val dialog = searchListener.dialog as RecorderSearchDialogFragment
                        val viewModel = dialog.viewModel as RecorderSearchViewModel
                        // Trimming makes "abc " and "abc" run the same query, and text of only
                        // spaces searches with an empty string.
                        viewModel.search(text.toString().trim())
                    }
                    // FOLDER
                    else -> {
                        val dialog = searchListener.dialog as FolderSearchDialogFragment
                        val viewModel = dialog.viewModel as FolderSearchViewModel
                        viewModel.search(text.toString().trim())
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
