package vd

import android.view.View
import com.syleto.recorder.ui.call.fragment.CutSucceedDialogFragment
import com.syleto.recorder.model.database.entity.Recorder
import z0.FileActionCallback
import java.util.Date
import java.util.UUID

// Save buttons of the cut-succeeded dialog: mode 0 saves a copy, any other mode overrides the original.
class CutSucceedClickListener(val it: CutSucceedDialogFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                it.eventTracker.logEvent("HOME_EDIT_SAVE_SAVEASCOPY_CLICK")
                it.eventTracker.logEvent("VOICE_SUCCEED_CUT")
                // With no navigator nothing is saved or logged there, but the dialog still closes.
                it.navigator?.let { nav ->
                    val fragment = nav.fragment
                    fragment.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_SAVE_CLICK")
                    // The copy gets a fresh random id. nav.recorder itself is changed in place, so
                    // it carries the new id afterwards.
                    val uuid = UUID.randomUUID()
                    val recorder = nav.recorder
                    recorder.id = uuid
                    recorder.name = recorder.name
                    recorder.updatedAt = Date()
                    val activity = nav.activity
                    activity.viewModel.updateRecorder(recorder, FileActionCallback(null, 15, activity), true)
                    fragment.eventTracker.logEvent("VOICE_SAVE_SUCCEED_CUT")
                }
                it.dismiss()
            }
            else -> {
                it.eventTracker.logEvent("HOME_EDIT_SAVE_OVERRIDE_CLICK")
                it.eventTracker.logEvent("VOICE_SUCCEED_CUT")
                it.navigator?.let { nav ->
                    val fragment = nav.fragment
                    fragment.eventTracker.logEvent("HOME_CUTAUDIO_EDIT_SAVE_CLICK")
                    val activity = nav.activity
                    // The recorder keeps its existing id here. The callback receives the file it
                    // replaces: the one before the first cut (the opened recorder is the same object
                    // the cuts renamed); with no cut nothing is replaced, so none.
                    activity.viewModel.updateRecorder(nav.recorder, FileActionCallback((activity.viewModel.items.firstOrNull() as Recorder?)?.getFile(fragment.requireContext()), 2, activity), true)
                    fragment.eventTracker.logEvent("VOICE_SAVE_SUCCEED_CUT")
                }
                it.dismiss()
            }
        }
    }
}
