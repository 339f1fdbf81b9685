package listener

import com.syleto.recorder.model.extension.applyFont
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat

/**
 * Applies each format picked in the note dialog's format menu to the note text.
 */
class TextFormatMenuListener(private val fragment: NoteDialogFragment) : inbox.TextFormatMenuListener {
    override fun onTextFormatChanged(textFormat: TextFormat) {
        fragment.binding.etContent.applyFont(textFormat)
    }
}
