/*
 * Shows the recording tab: a status text with an inline tap icon, a start button, an actions area
 * and the recorder dialog once recording can begin. Start requests from the StartRecordEvent bus
 * event and the FIRST_OPEN_APP broadcast go through startRecording, which checks storage and audio
 * permissions before showing VoiceRecorderDialogFragment and otherwise asks for them. setupView
 * registers the event bus and one broadcast receiver for four actions, and onDestroyView undoes
 * both and clears the keep-screen-on window flag. Each dialog shown gets whatever navigator holds
 * at that moment, null included.
 */
package com.syleto.recorder.ui.voice.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.registerAppReceiver
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.model.utils.PermissionHelper
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel
import com.voicerecoder.syleto.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentVoiceTabBinding

import event.StartRecordEvent

import extensions.show

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import voice.ui.listeners.RecorderSubmitter
import voice.ui.listeners.VoiceTabClickLambda
import voice.ui.listeners.requestRecordAudioPermission

@AndroidEntryPoint
class VoiceTabFragment : Hilt_VoiceTabFragment<FragmentVoiceTabBinding, VoiceViewModel>(VoiceViewModel::class) {
    var navigator: RecorderSubmitter? = null
    /**
     * Registered as a field initializer because the Activity Result API only allows registration
     * before the fragment is created; the result callback does nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

    }

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * Suspends while storage permissions are requested, then checks again. With no storage
     * permissions to ask for it returns at once, starting recording first when startAfterGranted
     * is true. After a request, recording starts only if hasAllPermissions passes, which also
     * needs RECORD_AUDIO, so granted storage alone is not enough.
     */
    suspend fun requestStoragePermissions(startAfterGranted: Boolean) {
        val permissions = PermissionHelper.getStoragePermissions()
        if (permissions.isEmpty() && startAfterGranted) {
            startRecording()
            return
        }
        if (permissions.isEmpty()) {
            return
        }
        PermissionHelper.requestPermissions(
            this,
            requireActivity(),
            permissions.toTypedArray(),
            getString(R.string.please_enable_the_read_and_write_external_storage_to_use_this_app)
        )
        if (hasAllPermissions() && startAfterGranted) {
            startRecording()
        }
    }

    override fun onDestroyView() {
        unregisterEventBus()
        // Clears FLAG_KEEP_SCREEN_ON on the host window so the screen can sleep again once this
        // tab's view is gone.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pairs with the registerAppReceiver calls in setupView, which all pass this same receiver
        // object.
        requireContext().unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun setupView() {
        registerEventBus()
        binding.lifecycleOwner = viewLifecycleOwner
        // All four filters share one receiver, but its onReceive acts only on FIRST_OPEN_APP, so
        // the other three actions arrive and are ignored by this fragment.
        requireContext().registerAppReceiver(
            receiver,
            IntentFilter("com.syleto.recorder.HEAD_UP_NOTIFICATION_ACTION")
        )
        requireContext().registerAppReceiver(
            receiver,
            IntentFilter("com.syleto.recorder.syleto.SAVE_RECORD_ACTION")
        )
        requireContext().registerAppReceiver(
            receiver,
            IntentFilter("com.syleto.recorder.REACH_LIMIT_ACTION")
        )
        requireContext().registerAppReceiver(
            receiver,
            IntentFilter("com.syleto.recorder.FIRST_OPEN_APP")
        )
        val tap = getString(R.string.tap_the_record_button_to_start_recording)
        val spannable = SpannableString(tap)
        // If the placeholder is missing, indexOf gives -1 and no icon span is set.
        val start = tap.indexOf("[icon]")
        // the placeholder "[icon]" is 6 characters long
        val end = start + 6
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tap_icon)
        val size = resources.getDimensionPixelSize(R.dimen.dp_24)
        drawable?.takeIf { start >= 0 }?.let {
            // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set
            // to a square of the dp_24 size before the span is attached.
            it.setBounds(0, 0, size, size)
            spannable.setSpan(
                ImageSpan(it),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod lets clickable spans in the status text receive taps.
        binding.tvStatus.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStatus.text = spannable
        binding.ivStart.onAvoidDoubleClick { VoiceTabClickLambda(this, 2).handleClick(it) }
        binding.llActions.onAvoidDoubleClick { VoiceTabClickLambda(this, 1).handleClick(it) }
        // While paused the start button is inactive and the hand shakes.
        viewModel.isPaused.observe(viewLifecycleOwner) {
            binding.ivStart.isActivated = !it
            VoiceTabClickLambda(this, 0).invoke(it)
        }
        // If a recording is already in progress when the view is built, the recorder dialog is
        // shown again and given the current navigator.
        if (RecordingService.isRecorderRunning) {
            val fragment = VoiceRecorderDialogFragment()
            fragment.show(childFragmentManager)
            fragment.navigator = this.navigator
        }
        // Asks for permissions up front with the flag set to false, unlike startRecording, which
        // passes true.
        if (!hasAllPermissions()) {
            lifecycleScope.launch {
                requestRecordAudioPermission(false)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_tab
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent makes the comparison false, so nothing happens.
            if (intent?.action == "com.syleto.recorder.FIRST_OPEN_APP") {
                startRecording()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartRecordEvent) {
        // Delivered on the main thread, which startRecording needs because it sets LiveData values
        // and shows a fragment.
        startRecording()
    }

    /**
     * True only when every storage permission from PermissionHelper and RECORD_AUDIO are granted;
     * with an empty storage list, only the audio permission counts.
     */
    private fun hasAllPermissions(): Boolean {
        return PermissionHelper.isPermissionsGranted(
            requireContext(),
            *PermissionHelper.getStoragePermissions().toTypedArray(),
            Manifest.permission.RECORD_AUDIO
        )
    }

    fun startRecording() {
        // A paused state is cleared first, even when permissions are missing and no dialog is
        // shown.
        if (viewModel.isPaused.value == true) {
            viewModel.isPaused.value = false
        }
        if (hasAllPermissions()) {
            eventTracker.logEvent("HOME_RECORD_CLICK")
            val fragment = VoiceRecorderDialogFragment()
            fragment.show(childFragmentManager)
            fragment.navigator = this.navigator
        } else lifecycleScope.launch {
            requestRecordAudioPermission(true)
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
