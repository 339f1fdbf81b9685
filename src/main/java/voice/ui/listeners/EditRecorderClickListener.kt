/*
 * Handles clicks for EditRecorderDialogFragment: kind 0 saves and any other kind cancels. Saving
 * checks the typed name, puts it on the view model's recorder, then splits on the folder action.
 * For CREATE it stops the recording service and updates the parent recorder dialog's save counter.
 * It then logs events, switches to tab 1, runs the post-save step either after an interstitial or
 * at once, and dismisses. Other folder actions save through the view model in a coroutine. Cancel
 * passes false to stopRecordingService for CREATE and dismisses both this dialog and the parent
 * one.
 */
package voice.ui.listeners

import android.view.View
import com.syleto.core.app.AbstractApplication
import com.syleto.recorder.App
import com.syleto.recorder.model.extension.getActivityOrNull
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.R
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import app.ads.config.AdManagerImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import functional.CallbackWrapper
import functional.InterAdCallback
import app.recorder.voice.saveRecorder
import app.callbacks.CallbackAdapter

class EditRecorderClickListener(private val fragment: EditRecorderDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                run {
                    val str = fragment.binding.nameInput.text.toString()
                    // viewModel.name carries the validation message here. It is set to the prompt
                    // when the input is empty and cleared on the other path. A name of only spaces
                    // is not empty and passes.
                    if (str.isEmpty()) {
                        fragment.viewModel.name.set(fragment.requireContext().getString(R.string.please_enter_complete_information))
                    } else {
                        fragment.viewModel.name.set("")
                        val recorder = fragment.viewModel.recorder
                        // The name is assigned before either save path, so both the CREATE branch
                        // and saveRecorder see it.
                        recorder.name = str
                        fragment.eventTracker.logVoiceRecordingFolder(fragment.viewModel.title)
                        if (fragment.viewModel.folder == FolderAction.CREATE) {
                            fragment.eventTracker.logHomeRecordSaveClick(fragment.viewModel.folder)
                            fragment.eventTracker.homeRecordFirstSessionFirstSaveClick((fragment.settings as PreferencesSettings).timeClickRecording)
                            fragment.stopRecordingService(true)
                            if (fragment.viewModel.folder == FolderAction.CREATE) {
                                val dismissListener = fragment.dismissListener
                                // With no dismissListener, the counter, events, tab switch and
                                // post-save step are all skipped, but this dialog is still
                                // dismissed below.
                                if (dismissListener != null) {
                                    val recorderDialog = dismissListener.fragment
                                    val settings = recorderDialog.settings as PreferencesSettings
                                    // The counter is raised first, so showInter uses the new
                                    // value. Counts 1, 4 and 7 give (n - 1) % 3 == 0 and so true,
                                    // while 2, 3, 5 and 6 give false.
                                    settings.timeSaveRecordSucceed = settings.timeSaveRecordSucceed + 1
                                    // An interstitial is offered after every third successful save.
                                    val showInter = ((recorderDialog.settings as PreferencesSettings).timeSaveRecordSucceed - 1) % 3 == 0
                                    recorderDialog.eventTracker.homeRecordFirstSessionFirstSuccess((recorderDialog.settings as PreferencesSettings).timeClickRecording)
                                    recorderDialog.eventTracker.logEvent("HOME_RECORDING_SUCCEED")
                                    recorderDialog.eventTracker.logShowRecordingSucceedTime()
                                    recorderDialog.eventTracker.logShowInterAdsAfterSaveRecord()
                                    // This check only decides whether to log the first-session
                                    // inter event. Whether the ad is shown is decided later.
                                    if ((recorderDialog.adManager as AdManagerImpl).interstitialAd.isLoaded()) {
                                        recorderDialog.eventTracker.homeRecordFirstSessionFirstShowInter((recorderDialog.settings as PreferencesSettings).timeClickRecording)
                                    }
                                    val recorderSubmitter = recorderDialog.navigator
                                    if (recorderSubmitter != null) {
                                        recorderSubmitter.fragment.switchTab(1)
                                    }
                                    App.instance
                                    val adManager = recorderDialog.adManager
                                    val activity = recorderDialog.getActivityOrNull()
                                    val afterAd = VoiceRecorderSaveAction(recorderDialog, 0)
                                    // Without an activity, or when showInter is false, the ad is
                                    // skipped and the post-save step runs at once.
                                    if (showInter && activity != null) {
                                        // The skip paths below call onAdClosed directly, so they
                                        // reach the same post-save step that is handed to the ad
                                        // callback.
                                        val onAdClosed = CallbackWrapper(0) { afterAd.invoke() }
                                        val adManagerImpl = adManager as AdManagerImpl
                                        val application = adManagerImpl.context.applicationContext as? AbstractApplication
                                        // A null application, meaning a context that is not an
                                        // AbstractApplication, counts as non-premium here, so the
                                        // ad path is still tried.
                                        if (application?.isPremiumUser() != true) {
                                            val interstitialAd = adManagerImpl.interstitialAd
                                            if (interstitialAd.isLoaded()) {
                                                interstitialAd.show(activity, InterAdCallback(0, onAdClosed))
                                            } else {
                                                onAdClosed.invoke(false)
                                            }
                                        } else {
                                            onAdClosed.invoke(false)
                                        }
                                    } else {
                                        afterAd.invoke()
                                    }
                                }
                            }
                            // This runs after the ad flow has been started, so the dialog closes
                            // even while an interstitial may still be showing.
                            fragment.dismissAllowingStateLoss()
                        } else {
                            val editRecorderViewModel = fragment.viewModel
                            val challenge = CallbackAdapter(fragment, 13)
                            // isLoading is set before the launch. saveRecorder runs in
                            // viewModelScope, so it is cancelled with the view model, and its
                            // result goes to the CallbackAdapter built for this fragment.
                            editRecorderViewModel.isLoading.set(true)
                            editRecorderViewModel.viewModelScope.launch {
                                editRecorderViewModel.saveRecorder(this, recorder) { challenge.invoke(it) }
                            }
                        }
                    }
                }
            }
            else -> {
                // Cancel mirrors the CREATE save branch, but it passes false and skips the
                // counter, the events and the ad flow.
                if (fragment.viewModel.folder == FolderAction.CREATE) {
                    fragment.stopRecordingService(false)
                }
                val dismissListener = fragment.dismissListener
                // The parent dialog is closed before this one. With no dismissListener, only this
                // dialog closes.
                if (dismissListener != null) {
                    dismissListener.fragment.dismissAllowingStateLoss()
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
