/*
 * Edits a recording's note and name in a dialog that can't be cancelled. createNoteDialog parcels
 * the recording under "RECORDER", and setupView registers the fragment with the default EventBus.
 * setupView also sends the color picker, format menu, bold and done taps, and the focus of both
 * text fields to helper listeners, told apart by mode numbers 0 to 3. The content field is filled
 * from the recording's stored text, decoded with the injected Gson. A posted NoteSavedEvent
 * dismisses the dialog, and onDestroyView unregisters it from the bus.
 */
package com.syleto.recorder.ui.call.fragment

import android.view.ViewGroup
import com.google.gson.Gson
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.setOnFocusListener
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NoteBinding
import event.NoteSavedEvent
import javax.inject.Inject
import vd.ColorPickListener
import vd.NoteDialogClickHandler
import listener.TextFormatMenuListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NoteDialogFragment :
    Hilt_NoteDialogFragment<NoteBinding, NoteViewModel>(NoteViewModel::class) {
    @Inject
    lateinit var eventTracker: EventLogger

    companion object {
        const val DEFAULT_MODE = 0

        /** The note and name editor of recorder (NoteViewModel reads RECORDER). */
        fun createNoteDialog(recorder: com.syleto.recorder.model.database.entity.Recorder): NoteDialogFragment =
            NoteDialogFragment().apply { arguments = android.os.Bundle().apply { putParcelable("RECORDER", recorder) } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoteSavedEvent) {
        dismiss()
    }

    val textFormat = TextFormat()


    @Inject
    lateinit var gson: Gson

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_note
    }

    override fun setupView() {
        eventTracker.logEditRecordPopupShow()
        // The check stops a second setupView run from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.colorPickerView.listener = ColorPickListener(this, DEFAULT_MODE)
        binding.textFormatMenuView.listener = TextFormatMenuListener(this )
        binding.tvBold.onAvoidDoubleClick(onClick = NoteDialogClickHandler(this,DEFAULT_MODE))
        binding.tvDone.onAvoidDoubleClick(onClick = NoteDialogClickHandler(this,1))

        // A null recorder, or any type other than VOICE, falls through to the recorder labels
        // below.
        val type = viewModel.recorder?.type
        val isVoice = type == CallType.VOICE


        with(binding) {
            if (isVoice) {
                tvStrike.text = getString(R.string.note_voice)
                tvUnderline.text = getString(R.string.name_voice)
            } else {
                tvStrike.text = getString(R.string.note_recorder)
                tvUnderline.text = getString(R.string.name_recorder)
            }
        }
        binding.etTitle.setOnFocusListener(NoteDialogClickHandler(this,2))
        binding.etContent.setOnFocusListener(NoteDialogClickHandler(this,3))
        binding.etContent.setText(viewModel.recorder?.spannableText(gson))
        // Back press and outside taps can't close the dialog; the close path shown here is the
        // save event.
        isCancelable = false
    }

    override fun onDestroyView() {
        val isRegistered = EventBus.getDefault().isRegistered(this)
        if (isRegistered) {
            EventBus.getDefault().unregister(this)
        }
        // Unregistering here means a later save event can't call dismiss on a fragment whose view
        // is gone.
        super.onDestroyView()
    }

}
