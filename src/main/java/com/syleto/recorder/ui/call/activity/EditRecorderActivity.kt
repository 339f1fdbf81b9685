/*
 * Screen for cutting a recording. setupViews logs events, shows the recording through initData,
 * and fills the time text and waveform seek bar. It then plays a two-step showcase over the bottom
 * and top selection areas and wires the controls: the current-time view starts cutAudio, the
 * toolbar saves or undoes, the two areas toggle a selection handled by WaveformClickListener, and
 * waveform drags seek through the view model. An observer on the recorder LiveData keeps the Save
 * text visible only while its file name matches getRecorder()'s, and onDestroy releases the
 * player.
 */
package com.syleto.recorder.ui.call.activity

import ads.banner.AdSize2
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.EditRecorderBinding
import app.recorder.detail.EditRecorderClickHandler
import biometric.BillingManager
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.syleto.recorder.model.extension.formatTimeWhileRunning
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import extensions.setVisibleOrGone

@AndroidEntryPoint
class EditRecorderActivity :
    Hilt_EditRecorderActivity<EditRecorderBinding, EditRecorderViewModel>(EditRecorderViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * Requests the medium banner size for this screen.
     */
    override fun getBannerSize(): AdSize2 {
        return AdSize2.MEDIUM
    }

    override fun setupViews() {
        super.setupViews()
        eventTracker.logEvent("HOME_CUTAUDIO_EDIT")

        initData()

        eventTracker.logScreen("VOICE_CUT_POP UP_SHOW")
        binding.includedToolbar.nameText.text = getString(R.string.edit_audio)
        binding.includedToolbar.rightText.text = getString(R.string.save)
        binding.includedToolbar.undoIcon.visibility = View.VISIBLE

        // The duration is multiplied by 1000 and passed after 0L, so a duration of 90 becomes
        // 90000; with no recording the text is set to null.
        viewModel.timeText.set(
            viewModel.getRecorder()?.let { formatTimeWhileRunning(0L, it.duration * 1000) }
        )

        binding.waveformSeekBar.apply {
            setDrawFlag(false)
            // Uses the LiveData recording's duration, or 0L when the LiveData holds no value yet.
            setRealProgress(viewModel.getRecorderLiveData().value?.duration ?: 0L)
        }

        // Save is shown only when both file names are equal, which includes both being null; the
        // observer below repeats this check on every change.
        binding.includedToolbar.rightText.setVisibleOrGone(viewModel.getRecorderLiveData().value?.fileName == viewModel.getRecorder()?.fileName)

        // Each showcase step waits 500 ms before it appears.
        val config = ShowcaseConfig().apply {
            delay = 500L
        }

        // Steps show in the order they were added, bottom area first, and a touch dismisses each
        // one.
        MaterialShowcaseSequence(this).apply {
            setConfig(config)
            addSequenceItem(
                MaterialShowcaseView.Builder(this@EditRecorderActivity)
                    .setTarget(binding.layoutBottom)
                    .setDismissOnTouch(true)
                    .setContentText(getString(R.string.keep_the_middle_section))
                    .withCircleShape()
                    .setMaskColour(ContextCompat.getColor(this@EditRecorderActivity, R.color.color000000EightyPercent))
                    .build()
            )
            addSequenceItem(
                MaterialShowcaseView.Builder(this@EditRecorderActivity)
                    .setTarget(binding.layoutTop)
                    .setDismissOnTouch(true)
                    .setContentText(getString(R.string.delete_the_middle_section))
                    .withCircleShape()
                    .setMaskColour(ContextCompat.getColor(this@EditRecorderActivity, R.color.color000000EightyPercent))
                    .build()
            )
        }.start()

        binding.apply {
            includedToolbar.backIcon.onAvoidDoubleClick { finish() }
            // A cut failure reported through the callback shows the error dialog.
            tvCurrentTime.onAvoidDoubleClick { this@EditRecorderActivity.viewModel.cutAudio { showCutError() } }
            // ivBack holds the play/pause icon (binding_11): it toggles playback.
            ivBack.setOnClickListener(app.recorder.detail.EditRecorderClickListener(this@EditRecorderActivity, 0))
            includedToolbar.rightText.setOnClickListener { this@EditRecorderActivity.viewModel.save() }
            // The two areas are mutually exclusive: tapping one selects it, clears the other, and
            // passes kind 0 (bottom) or 1 (top) to a new WaveformClickListener.
            layoutBottom.setOnClickListener {
                layoutBottom.isSelected = true
                layoutTop.isSelected = false
                app.recorder.detail.WaveformClickListener(this@EditRecorderActivity, binding, 0).onClick(it)
            }
            layoutTop.setOnClickListener {
                layoutTop.isSelected = true
                layoutBottom.isSelected = false
                app.recorder.detail.WaveformClickListener(this@EditRecorderActivity, binding, 1).onClick(it)
            }
            includedToolbar.undoIcon.setOnClickListener { this@EditRecorderActivity.viewModel.undo() }

            // Touches anywhere on the waveform container are forwarded to the seek bar, and its
            // return value decides whether the touch is consumed.
            layoutWaveform.setOnTouchListener { _, event -> waveformSeekBar.onTouchEvent(event) }
            waveformSeekBar.onProgressChanged = object : SeekBarOnProgressChanged {
                override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Float, fromUser: Boolean) {
                    // Only user drags seek, so progress set from code doesn't loop back into
                    // seekTo.
                    if (fromUser) {
                        this@EditRecorderActivity.viewModel.seekTo(progress)
                    }
                }
            }
        }

        // Re-runs the Save visibility check each time the recording changes.
        viewModel.getRecorderLiveData().observe(this) {
            binding.includedToolbar.rightText.setVisibleOrGone(it?.fileName == viewModel.getRecorder()?.fileName)
        }
    }

    /** Shows the recording to cut: markers over the whole waveform (EditRecorderClickHandler kind 0). */
    private fun initData() {
        // Passes the current LiveData value, which is null if nothing has been set yet.
        EditRecorderClickHandler(this, 0).invoke(viewModel.getRecorderLiveData().value)
    }

    /**
     * The dialog offers only OK, and its handler is empty.
     */
    private fun showCutError() {
        showDefaultDialog(
            supportFragmentManager,
            getString(R.string.error),
            message = getString(R.string.cut_audio_error),
            positiveTitle = getString(R.string.ok),
            onClickPositive = {}
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_recorder

    override fun refresh() {
        if (!BillingManager.getInstance().isPremiumUser()) {
            if (BillingManager.getInstance().isPremiumUser()) {
                binding.root.findViewById<View>(R.id.clBorderAds)!!.setVisibleOrGone(BillingManager.getInstance().isPremiumUser())
            }
        }
    }

    override fun onDestroy() {
        // Frees the view model's player before the base teardown.
        viewModel.releasePlayer()
        super.onDestroy()
    }
}
