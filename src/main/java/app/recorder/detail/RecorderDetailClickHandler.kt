/*
 * Drives the recorder detail screen through one no-argument callback type picked by kind. Kind 0
 * sets up the screen: it observes the recorder live data, fills the views from the recorder, loads
 * the file on the IO dispatcher behind a progress dialog and wires each control to a
 * RecorderDetailClickHandler2 mode. Kind 3 acts on the current recorder and hands kinds 1 and 2 of
 * this class to the view model as completion callbacks. All other kinds close the screen.
 */
package app.recorder.detail

import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.lifecycleScope
import app.databinding.RecorderDetailBinding
import event.RecorderChangedEvent
import app.listener.SeekBarListener
import com.syleto.recorder.model.extension.formatHourMinuteSecond
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.showProgress
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Lambda

class RecorderDetailClickHandler(
    private val activity: RecorderDetailActivity,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when(kind) {
            0 -> {
                val binding = activity.binding as RecorderDetailBinding
                // The observer is registered before the current value is read, so later updates
                // reach RecorderDetailClickHandler2 mode 0.
                activity.viewModel.recorderLiveData.observe(
                    activity,
                    FunctionObserver(1, RecorderDetailClickHandler2(activity, 0))
                )
                // The row load runs later (viewModel.init), so until then the RECORDER extra the
                // screen was opened with is set up; without either, the view setup is skipped.
                (activity.viewModel.recorderLiveData.value
                    ?: androidx.core.content.IntentCompat.getParcelableExtra(activity.intent, "RECORDER", com.syleto.recorder.model.database.entity.Recorder::class.java))?.let { recorder ->
                    recorder.folder?.let {
                        // A background that is not a GradientDrawable leaves the folder color
                        // unapplied.
                        val shape = binding.layoutPlay.background as? GradientDrawable
                        shape?.setColor(getColor(it.rawColor))
                    }
                    val duration = recorder.duration
                    binding.waveformSeekBar.apply {
                        setRealProgress(duration)
                        setDrawFlag(true)
                        progress = recorder.progress
                        setMaxProgress(recorder.maxProgress)
                        // A null flagPositions list adds no flags; each position is stored as a
                        // Float.
                        recorder.flagPositions?.forEach {
                            flags.add(it.toFloat())
                        }
                    }
                    binding.seekBar.max = recorder.maxProgress.toInt()
                    binding.toolbar.nameText.text = recorder.name
                    binding.tvName.text = recorder.formatTime(activity)
                    // Duration is in seconds here, so 75 becomes 75000 ms, which is passed as both
                    // the value and the total.
                    binding.tvSubtitle.text = (recorder.duration * 1000).formatHourMinuteSecond(
                        recorder.duration * 1000
                    )
                    binding.dotView.setDotPositions(recorder.ratioPositionFlag)
                    // The dialog is shown on the main thread first and then handed to
                    // RecorderFileCoroutine.
                    val dialog = activity.supportFragmentManager.showProgress()
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        RecorderFileCoroutine(activity, recorder, dialog).invoke()
                    }
                }
                // Only the back icon uses a plain click listener; the other click controls go
                // through onAvoidDoubleClick.
                binding.toolbar.backIcon.setOnClickListener { activity.finish() }
                binding.ivSpeed.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 3)(it) }
                binding.ivRename.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 4)(it) }
                binding.ivBack.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 5)(it) }
                // The ivSpeed id is looked up again from the root view, and a null result skips
                // this listener.
                binding.root.findViewById<android.view.View>(com.voicerecoder.syleto.R.id.ivSpeed)?.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 6)(it) }
                binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(activity, 1))
                binding.tvDuration.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 7)(it) }
                binding.tvTitle.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 8)(it) }
                binding.ivFavorite.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 9)(it) }
                binding.ivMore.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 1)(it) }
                binding.ivDelete.onAvoidDoubleClick { RecorderDetailClickHandler2(activity, 2)(it) }
            }
            1 -> {
                // The event is posted before finishing so that subscribers learn a recorder
                // changed.
                EventBus.getDefault().post(RecorderChangedEvent())
                activity.finish()
            }
            2 -> activity.finish()
            3 -> {
                activity.viewModel.recorderLiveData.value?.let {
                    // A recorder that is not yet deleted gets deletedAt stamped in place on the
                    // live value before shareRecorder; one that is already deleted goes to
                    // moveRecorder.
                    if (it.deletedAt == null) {
                        it.deletedAt = Date()
                        activity.viewModel.shareRecorder(it, RecorderDetailClickHandler(activity, 1), null)
                    } else {
                        activity.viewModel.moveRecorder(it, RecorderDetailClickHandler(activity, 2))
                    }
                }
            }
            // Kinds 4 and 5, and any unlisted kind, only finish the activity.
            4 -> activity.finish()
            5 -> activity.finish()
            else -> activity.finish()
        }
    }
}
