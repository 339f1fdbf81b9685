/*
 * Acts as one lambda for several note-dialog events, with the behaviour chosen by mode. Mode 0
 * closes the dialog. Mode 1 copies the styled note text into the recorder as Gson JSON, checks the
 * title and, when content exists, shows the premium flow with NoteSaveCallback so the save can
 * finish. Modes 2 and 3 log voice-input use. invoke casts its argument to the type that the mode
 * expects.
 */
package vd

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.App
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomLeadingMarginSpan
import com.syleto.recorder.ui.main.widget.forrmattextview.CustomTypefaceSpan
import com.voicerecoder.syleto.R
import app.premium.listeners.PremiumEventType

// Note dialog handlers: mode 0 closes, mode 1 saves, modes 2 and 3 log voice input for the name and the note.
class NoteDialogClickHandler(val it: NoteDialogFragment, val mode: Int) : (Any?) -> Unit {
    /**
     * Logs only when the flag is true. Mode 2 logs the name voice event, and every other mode that
     * reaches here logs the note voice event.
     */
    fun function(p0: Boolean) {
        when (mode) {
            2 -> if (p0) it.eventTracker.logRecordEditNameVoice()
            else -> if (p0) it.eventTracker.logRecordEditNoteVoice()
        }
    }

    fun function(p0: View) {
        when (mode) {
            0 -> it.dismiss()
            else -> {
                it.eventTracker.logEvent("HOME_RECORD_EDIT_SAVE_CLICK")
                val noteViewModel = it.viewModel as NoteViewModel
                val recorder = noteViewModel.recorder
                if (recorder != null) {
                    val gson = it.gson
                    // The cast depends on trim returning a SpannableStringBuilder, so the spans
                    // stay attached and their offsets refer to the trimmed text.
                    val builder = it.binding.etContent.text.trim() as SpannableStringBuilder
                    val sourceSpans = builder.getSpans(0, builder.length, Any::class.java)
                    val spanTypes = ArrayList<Any>()
                    // Only underline, color, background, size, typeface and leading-margin spans
                    // are kept. Any other span attached to the text is left out of the saved note.
                    for (span: Any in sourceSpans) {
                        when (span) {
                            is UnderlineSpan, is ForegroundColorSpan, is BackgroundColorSpan, is AbsoluteSizeSpan,
                            is CustomTypefaceSpan, is CustomLeadingMarginSpan -> spanTypes.add(span)
                        }
                    }
                    // The text is rebuilt from the plain string, so no spans come over. Each kept
                    // span is then set again with its original start, end and flags, which still
                    // fit because the text is identical.
                    val spannableStringBuilder = SpannableStringBuilder(builder.toString())
                    for (span in f3_2.i(spanTypes)) spannableStringBuilder.setSpan(span, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span))
                    // The note is written into the recorder before the title is checked, so an
                    // empty title does not stop this assignment.
                    recorder.note = gson.toJson(spannableStringBuilder)
                }
                var title = it.binding.etTitle.text.toString().trim()
                val isEmpty = title.isEmpty()
                val isContentEmpty = noteViewModel.noteText
                // With an empty title, an error message goes into noteText and the name is left
                // unchanged. Otherwise the trimmed title becomes the name and the message is
                // cleared.
                if (isEmpty) isContentEmpty.set(it.requireContext().getString(R.string.please_enter_complete_information))
                else {
                    noteViewModel.recorder?.name = title
                    isContentEmpty.set("")
                    // The premium flow, and with it the save through NoteSaveCallback, starts only
                    // when the trimmed content is not empty.
                    if (it.binding.etContent.text.trim().isNotEmpty()) App.instance.showPremium(
                        it.childFragmentManager, PremiumEventType.SAVE_RENAME_DIALOG, NoteSaveCallback(it, viewModel = noteViewModel)
                    )
                }
            }
        }
    }

    /**
     * Modes 0 and 1 treat the argument as a View, and all other modes treat it as a Boolean. An
     * argument of the wrong type throws.
     */
    override fun invoke(item: Any?) {
        when (mode) {
            0, 1 -> function(item as View)
            else -> function(item as Boolean)
        }
    }


}
