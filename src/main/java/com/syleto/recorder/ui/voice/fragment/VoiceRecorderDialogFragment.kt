/*
 * A full-screen, non-cancelable dialog that drives a recording session in RecordingService by
 * sending foreground-service intents with a PlaybackAction under RECORDER_ACTION. setupView either
 * attaches to a session already running in the service or starts a new one. Both paths register
 * recordReceiver and set viewModel.isActive. stopRecording and onDestroyView unregister
 * recordReceiver only after checking that flag, and they clear it, so it is not unregistered
 * twice. actionReceiver covers four app broadcasts from setupView until onDestroyView. The
 * keep-screen-on flag is added while recording and cleared on stop or when the view is destroyed.
 */
package com.syleto.recorder.ui.voice.fragment

import app.ads.config.AdManagerImpl
import functional.AdManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import ads.banner.AdSize2
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getActivityOrNull
import com.syleto.recorder.model.extension.duration
import com.syleto.recorder.model.extension.handleIfExistActivity
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.registerAppReceiver
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVoiceRecorderDialogBinding
import java.util.UUID
import javax.inject.Inject
import voice.RecorderSaveListener
import voice.VoiceRecorderListener
import voice.ui.listeners.RecorderSubmitter
import voice.ui.listeners.VoiceRecorderClickLambda
import voice.ui.listeners.VoiceRecorderClickListener
import voice.ui.listeners.VoiceRecorderReceiver

@AndroidEntryPoint
class VoiceRecorderDialogFragment :
    Hilt_VoiceRecorderDialogFragment<FragmentVoiceRecorderDialogBinding, VoiceViewModel>(VoiceViewModel::class) {
    var listener: VoiceRecorderListener? = null
    var navigator: RecorderSubmitter? = null

    val settings: PreferencesStore get() = sharePrefs as PreferencesStore

    @Inject
    lateinit var eventTracker: EventLogger

    @Inject
    lateinit var adManager: AdManager

    /**
     * getBannerSize hands this size to the base class.
     */
    private val bannerSize = AdSize2.MEDIUM

    val items = arrayListOf<Any>()

    /**
     * The same receiver is registered in setupView for four filters, and a single unregister in
     * onDestroyView removes it.
     */
    private val actionReceiver = VoiceRecorderReceiver(this, 0)

    /**
     * Takes the service's ACTION_RECORD ticks: timer text and live amplitude.
     */
    private val recordReceiver = VoiceRecorderReceiver(this, 1)

    override fun getLayoutId() = R.layout.fragment_voice_recorder_dialog

    override fun getBannerSize(): AdSize2 {
        return bannerSize
    }

    /**
     * setupView also calls this when it attaches to a service that is already paused. On that path
     * a pause click is counted and logged, and PAUSE is sent again.
     */
    fun pauseRecording() {
        (settings as PreferencesSettings).run {
            timeClickPauseRecording += 1
        }
        eventTracker.logRecordingPauseClick()
        viewModel.isEnabled.set(false)
        val serviceIntent = Intent(requireContext(), RecordingService::class.java)
        serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.PAUSE)
        ContextCompat.startForegroundService(requireContext(), serviceIntent)
        getActivityOrNull()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * When App.instance.canRecord is false, nothing is registered or sent and the view model stays
     * inactive. recordReceiver is registered before the service is told to PLAY, so the first
     * ticks reach it. Each start replaces viewModel.recorder with a new Recorder.
     */
    fun startRecording() {
        if (App.instance.canRecord) {
            requireContext().registerAppReceiver(recordReceiver, IntentFilter("com.syleto.recorder.ACTION_RECORD"))
            viewModel.run {
                isEnabled.set(true)
                isSaving.set(true)
                recorder = Recorder(folderId = UUID.fromString("867127b2-d4c1-47c3-a320-e800f5b92e32"))

                isActive = true
            }
            val serviceIntent = Intent(requireContext(), RecordingService::class.java)
            serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.PLAY)
            ContextCompat.startForegroundService(requireContext(), serviceIntent)
            getActivityOrNull()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Saving sends PAUSE instead of STOP, so the service keeps the session until the edit dialog
     * can send STOP through its stopRecordingService. The edit dialog is shown in
     * childFragmentManager, which ties it to this fragment.
     */
    fun stopRecording(isSave: Boolean) {
        eventTracker.logHomeRecordingCloseOrDoneClick(isSave)
        if (viewModel.isActive) {
            requireContext().unregisterReceiver(recordReceiver)
            viewModel.isActive = false
        }
        val serviceIntent = Intent(requireContext(), RecordingService::class.java)
        if (isSave) {
            serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.PAUSE)
            eventTracker.logEvent("VOICE_POP_UP_SAVE_SHOW")
            val recorder = viewModel.recorder
            val dialog = EditRecorderDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("VOICE_ACTION", FolderAction.CREATE)
            bundle.putParcelable("RECORDER", recorder)
            dialog.arguments = bundle
            dialog.dismissListener = RecorderSaveListener(this)
            dialog.show(childFragmentManager, null)
        } else {
            serviceIntent.putExtra("RECORDER_ACTION", PlaybackAction.STOP)
        }
        ContextCompat.startForegroundService(requireContext(), serviceIntent)
        getActivityOrNull()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Both branches reset the controls, and the title shows duration(0L), the text for zero
        // elapsed time.
        viewModel.run {
            isEnabled.set(false)
            isSaving.set(false)
            title.set(duration(0L))
        }

        // After a save this dialog stays open under the edit dialog; only a cancel closes it here.
        if (!isSave) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        getActivityOrNull()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This is unconditional because setupView always registers actionReceiver.
        requireContext().unregisterReceiver(actionReceiver)
        if (viewModel.isActive) {
            requireContext().unregisterReceiver(recordReceiver)
            viewModel.isActive = false
        }
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        eventTracker.logEvent("HOME_RECORDING_POPUP")
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isCancelable = false
        requireContext().registerAppReceiver(actionReceiver, IntentFilter("com.syleto.recorder.HEAD_UP_NOTIFICATION_ACTION"))
        requireContext().registerAppReceiver(actionReceiver, IntentFilter("com.syleto.recorder.syleto.SAVE_RECORD_ACTION"))
        requireContext().registerAppReceiver(actionReceiver, IntentFilter("com.syleto.recorder.REACH_LIMIT_ACTION"))
        requireContext().registerAppReceiver(actionReceiver, IntentFilter("com.syleto.recorder.FIRST_OPEN_APP"))
        (settings as PreferencesSettings).apply {
            timeClickRecording += 1
        }
        eventTracker.homeRecordFirstSessionFirstClick((settings as PreferencesSettings).timeClickRecording)
        // Activity handling applies only to non-premium users; the banner is shown by
        // super.setupView().
        if (!App.instance.isPremiumUser()) {
            handleIfExistActivity {}
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.run {
            ivStart.onAvoidDoubleClick(onClick = VoiceRecorderClickLambda(this@VoiceRecorderDialogFragment, 0))
            // Pause toggles pause and resume; done saves.
            ivPause.setOnClickListener(VoiceRecorderClickListener(this@VoiceRecorderDialogFragment, 0))
            ivStop.setOnClickListener(VoiceRecorderClickListener(this@VoiceRecorderDialogFragment, 1))
            ivResume.setOnClickListener { VoiceRecorderClickLambda(this@VoiceRecorderDialogFragment, 1).invoke(it) }
            // Adds a flag while recording; otherwise it cancels.
            ivDelete.onAvoidDoubleClick(onClick = VoiceRecorderClickLambda(this@VoiceRecorderDialogFragment, 2))
        }

        // Attaching keeps the existing viewModel.recorder and does not create a new Recorder or
        // send PLAY.
        if (RecordingService.isRecorderRunning) {
            requireContext().registerAppReceiver(recordReceiver, IntentFilter("com.syleto.recorder.ACTION_RECORD"))
            viewModel.run {
                isEnabled.set(true)
                isSaving.set(true)
                isActive = true
            }

            // If the service is running but not paused, only the screen-on flag is needed, because
            // the session is already recording.
            if (RecordingService.isPaused) {
                pauseRecording()
            } else {
                getActivityOrNull()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            eventTracker.logEvent("VOICE_CLICK_BUTTON")
            startRecording()
        }
    }
}
