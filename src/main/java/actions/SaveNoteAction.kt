package actions

import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.voicerecoder.syleto.R

/** A note save that was refused: kind 3, the name belongs to another recording; onDone gets the error text. */
class SaveNoteAction(private val onDone: (Any?) -> Unit, private val kind: Int, private val viewModel: NoteViewModel) : () -> Unit {
    override fun invoke() = onDone(viewModel.getString2(R.string.recording_name_already_exists))
}
