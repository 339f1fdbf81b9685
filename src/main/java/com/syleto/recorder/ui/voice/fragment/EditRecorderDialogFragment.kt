package com.syleto.recorder.ui.voice.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditRecorderDialogBinding
import adapters.FolderAdapter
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
    var saveListener: RecorderSaveListener? = null

    /**
     * Settings are fetched once, on first access, and reused for the dialog's lifetime.
     */
    private val sharePrefs =
        lazy {
            getSettings()
        }
    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_recorder_dialog
    }

    /**
     * The recorder carried in the intent already holds the folder picked by the user, so the
     * service saves it into that folder.
     */
    fun stopRecordingService(isSave: Boolean) {
        val serviceIntent = Intent(requireActivity(), RecordingService::class.java)
        serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.STOP)
        serviceIntent.putExtra("RECORDER", viewModel.recorder)
        serviceIntent.putExtra("IS_SAVE_RECORD", isSave)
        // ContextCompat uses startForegroundService on API 26 and later and startService on older
        // versions.
        ContextCompat.startForegroundService(requireActivity(), serviceIntent)
    }

    override fun setupView() {
        eventTracker.homeRecordFirstSessionFirstSavePopup((sharePrefs.value as PreferencesSettings).timeClickRecording)
        eventTracker.logGoToHomeRecordingSavePopup(viewModel.folder)
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A newly created recording gets a timestamp name in the form "yyyy-MM-dd HH:mm:ss" (19
        // characters), which the user can then edit.
        if (viewModel.folder == FolderAction.CREATE) {
            viewModel.recorder.name = f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null)
        }
        // The dialog can only close through a choice, so the recording is never left paused
        // without a decision.
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.run {
            titleText.setOnClickListener {}
            subtitleText.setOnClickListener {}
            ivReset.onAvoidDoubleClick {}
            // Gaining focus logs the first-edit event; losing focus logs the edit event.
            nameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    eventTracker.editNameFileFirstTime()
                } else {
                    eventTracker.editNameFile()
                }
            }
            itemList.run {
                layoutManager = GridLayoutManager(context, 2)
                // Choosing a folder both assigns it and saves: the service is stopped with
                // IS_SAVE_RECORD true.
                adapter = FolderAdapter(requireContext(), { folder ->
                    eventTracker.logRecordingPopUpClickFileItem()
                    viewModel.recorder.folderId = folder.id
                    stopRecordingService(true)
                }, false)
            }
        }
    }
}
