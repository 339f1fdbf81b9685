/*
 * A non-cancelable dialog where a recording gets its name and folder before it is saved. The
 * recording and the folder action come from the view model. Only the CREATE action replaces the
 * recording's name on setup; other actions keep the existing name. Clicks, focus and folder
 * choices go to helper listener objects that receive this fragment. stopRecordingService ends the
 * session by sending STOP to RecordingService with the recording and a save flag.
 * createRecordDialog fills the same VOICE_ACTION and RECORDER argument keys that
 * VoiceRecorderDialogFragment.stopRecording sets by hand.
 */
package com.syleto.recorder.ui.voice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditRecorderDialogBinding
import adapters.FolderAdapter
import app.folder.ui.FolderItemClickHandler
import voice.ui.listeners.EditRecorderClickListener
import ui.listeners.FocusDispatcher
import java.util.Date
import javax.inject.Inject
import voice.RecorderSaveListener

@AndroidEntryPoint
class EditRecorderDialogFragment :
    Hilt_EditRecorderDialogFragment<FragmentEditRecorderDialogBinding, EditRecorderViewModel>(
        EditRecorderViewModel::class
    ) {
    @Inject
    lateinit var eventTracker: EventLogger
    var dismissListener: RecorderSaveListener? = null

    /**
     * Each read casts sharePrefs again, so sharePrefs must be a PreferencesStore.
     */
    val settings: PreferencesStore get() = sharePrefs as PreferencesStore

    /**
     * The lazy value keeps the first store it reads; setupView then casts it to
     * PreferencesSettings.
     */
    val timeClickModel =
        lazy {
            settings
        }
    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_recorder_dialog
    }

    /**
     * The recorder is taken from the view model at call time, so a name or folder sent with STOP
     * must already be applied to viewModel.recorder. requireActivity throws if the fragment is
     * detached.
     */
    fun stopRecordingService(isSave: Boolean) {
        val serviceIntent = Intent(requireActivity(), RecordingService::class.java)
        serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.STOP)
        serviceIntent.putExtra("RECORDER", viewModel.recorder)
        serviceIntent.putExtra("IS_SAVE_RECORD", isSave)
        ContextCompat.startForegroundService(requireActivity(), serviceIntent)
    }

    override fun setupView() {
        // The logged count is timeClickRecording, which VoiceRecorderDialogFragment.setupView
        // increments on each opening.
        eventTracker.homeRecordFirstSessionFirstSavePopup((timeClickModel.value as PreferencesSettings).timeClickRecording)
        eventTracker.logGoToHomeRecordingSavePopup(viewModel.folder)
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewModel.folder == FolderAction.CREATE) {
            viewModel.recorder.name = f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null)
        }
        // With isCancelable false, back presses and outside taps do not close the dialog, so it
        // closes only through its own controls.
        isCancelable = false
        // Binding to the view lifecycle lets observable fields in the layout update and stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.run {
            // Accept saves under the typed name; cancel discards a new recording.
            titleText.setOnClickListener(EditRecorderClickListener(this@EditRecorderDialogFragment, 0))
            subtitleText.setOnClickListener(EditRecorderClickListener(this@EditRecorderDialogFragment, 1))
            backIcon.onAvoidDoubleClick {}
            // Gaining focus logs the rename events.
            nameInput.onFocusChangeListener = FocusDispatcher(this@EditRecorderDialogFragment, 4)
            itemList.run {
                // Folders are shown in two columns.
                layoutManager = GridLayoutManager(context, 2)
                // Choosing a folder assigns it to the recording; accept then saves.
                adapter = FolderAdapter(requireContext(), FolderItemClickHandler(2, this@EditRecorderDialogFragment), false)
            }
        }
    }

    companion object {
        fun createRecordDialog(action: FolderAction, recorder: Recorder): EditRecorderDialogFragment {
            return EditRecorderDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("VOICE_ACTION", action)
                    putParcelable("RECORDER", recorder)
                }
            }
        }
    }
}
