/*
 * Receives the result of the premium flow and saves the note through the view model in both cases.
 * A false result also logs a voice-recording event first. A returned error string is shown in an
 * error dialog and the note dialog stays open; success shows a toast and dismisses it.
 */
package vd

import android.widget.Toast
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.voicerecoder.syleto.R
import app.view.ViewUtils

// Saves the note, then shows the error in a dialog or confirms with a toast and closes the dialog.
class NoteSaveCallback(val it: NoteDialogFragment, val viewModel: NoteViewModel) : (Any?) -> Unit {
    /**
     * A null argument fails this cast and throws. True and false lead to the same save, and false
     * only adds the logging step.
     */
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            viewModel.saveNote { error: String? ->
                if (error != null) {
                    val dialog = AppDialogFragment.newInstance(it.getString(R.string.error), error)
                    ViewUtils.show(dialog, it.childFragmentManager)
                } else {
                    Toast.makeText(it.requireContext(), it.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                    // The dialog is dismissed only on success, so after an error the user stays in
                    // it and can try again.
                    it.dismiss()
                }
            }
        } else {
            // This event is logged before the save starts, whatever the save's outcome.
            it.eventTracker.logEvent("VOICE_RECORDING_NOTE")
            viewModel.saveNote { error: String? ->
                if (error != null) {
                    val dialog = AppDialogFragment.newInstance(it.getString(R.string.error), error)
                    ViewUtils.show(dialog, it.childFragmentManager)
                } else {
                    Toast.makeText(it.requireContext(), it.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                    // requireContext throws if the fragment is no longer attached when the save
                    // callback runs.
                    it.dismiss()
                }
            }
        }
    }
}
