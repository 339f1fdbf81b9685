/*
 * Connects an audio-editing screen's views to an EditRecorderViewModel through data binding. The
 * private constructor takes the views that mapBindings found, passes them to EditRecorderBinding
 * and builds the included toolbar through bindToolbar. onFieldChange sets one bit in dirtyFlags
 * for each observable source, setVariable sets bit 0x80 and invalidateAll sets 0x100, and each of
 * them leads to a rebind. executeBindings then takes and clears those bits under the lock. It
 * reads and re-registers only the sources whose masks match, and writes colours, a drawable,
 * visibility, text and seek-bar progress to the views.
 */
package app.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.masoudss.lib.WaveformSeekBar
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R

/**
 * The array indices follow mapBindings: slots 13 to 19 come from viewIdIndex, and slot 13 becomes
 * the toolbar binding before the superclass sees it. Any other slot that mapBindings leaves null
 * makes its cast to a non-null view type throw.
 */
class EditAudioBinding private constructor(
    root: View,
    `fun`: Array<Any?>,
) : EditRecorderBinding(null, root, `fun`[18] as ConstraintLayout, `fun`[8] as ConstraintLayout, `fun`[5] as ConstraintLayout, `fun`[0] as ConstraintLayout, `fun`[9] as AppCompatImageView, `fun`[11] as AppCompatImageView, `fun`[6] as AppCompatImageView, `fun`[12] as ProgressBar, `fun`[16] as RelativeLayout, bindToolbar(`fun`[13]), `fun`[17] as TextView, `fun`[10] as TextView, `fun`[1] as TextView, `fun`[3] as TextView, `fun`[4] as TextView, `fun`[7] as TextView, `fun`[2] as WaveformSeekBar, ) {

    /**
     * There is one bit for each of the seven observable sources (0x1 to 0x40), plus 0x80 for the
     * view model and 0x100 for a full rebind. The value starts at -1, with every bit set, until
     * init calls invalidateAll, which narrows it to 0x100.
     */
    var dirtyFlags: Long = -1L

    init {
        // Clears the layout tags on the bound views after mapBindings has located them, then
        // stores this binding as the root's tag under R.id.dataBinding.
        layoutTop.setTag(null)
        layoutBottom.setTag(null)
        layoutControls.setTag(null)
        ivPlay.setTag(null)
        ivBack.setTag(null)
        ivSave.setTag(null)
        progressBar.setTag(null)
        tvTotalTime.setTag(null)
        tvName.setTag(null)
        tvDate.setTag(null)
        tvSize.setTag(null)
        tvDuration.setTag(null)
        waveformSeekBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Schedules the first full binding pass, so the views are filled from the view model
        // before any field has changed.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial 0x100, means executeBindings still has work to
            // do.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x100 rather than adding to them. Every mask that
            // executeBindings tests includes 0x100, so the next pass refreshes all the views.
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot number given to updateRegistration in executeBindings, from 0
        // for remainingTimeText to 6 for timeText, so this numbering must stay in step with those
        // calls. Unknown slots return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRemainingTimeText(observable as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsCountDown(observable as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelRecorderLiveData(observable as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsCountUp(observable as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeViewModelProgress(observable as androidx.databinding.ObservableFloat?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsPlaying(observable as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeViewModelTimeText(observable as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelRemainingTimeText(
        ViewModelRemainingTimeText: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0 sets the dirty bit and reports a change; any other field id returns false
        // and schedules nothing. Each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, which mask 0x182 tests to drive all of the countdown colours.
     */
    private fun onChangeViewModelIsCountDown(ViewModelIsCountDown: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4, which mask 0x184 tests to refresh tvName from the recorder's name.
     */
    private fun onChangeViewModelRecorderLiveData(ViewModelRecorderLiveData: LiveData<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x8, which mask 0x188 tests to set the visibility of progressBar.
     */
    private fun onChangeViewModelIsCountUp(ViewModelIsCountUp: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x10, which mask 0x190 tests to set the progress of waveformSeekBar.
     */
    private fun onChangeViewModelProgress(ViewModelProgress: androidx.databinding.ObservableFloat?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x20, which mask 0x1a0 tests to choose the play or pause drawable.
     */
    private fun onChangeViewModelIsPlaying(ViewModelIsPlaying: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x40, which mask 0x1c0 tests to set the text of tvSize.
     */
    private fun onChangeViewModelTimeText(ViewModelTimeText: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, which tells the caller that this layout does not hold that
        // variable.
        var variableSet = true
        when (variableId) {
        // 23 is the id of the view model variable
        23 -> {
            this.viewModel = variable as EditRecorderViewModel?
            synchronized(this) {
                // Bit 0x80 is part of every source mask, so a new view model makes the next pass
                // re-read and re-register all seven sources.
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
    }

    /**
     * Every local value starts at a default (null, false, 0f or 0). A null view model or a null
     * observable therefore writes those defaults to the views instead of leaving old values in
     * place.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelTimeTextString: String? = null
        var viewModelIsCountDownGetBoolean: Boolean = false
        var viewModelIsPlayingGetValue: Drawable? = null
        var viewModelProgressGetFloat: Float = 0f
        var viewModelRemainingTimeTextString: String? = null
        var viewModelRecorderLiveDataGetValueGetName: String? = null
        var viewModelIsCountUpGetBoolean: Boolean = false
        var viewModelRecorderLiveDataGetValue: Recorder? = null
        var layoutTopAndroidColorColorYellow: Int = 0
        var layoutBottomAndroidColor: Int = 0
        var ivPlayAndroidColorColor333333: Int = 0
        var ivSaveAndroidColorColor333333: Int = 0
        var tvTotalTimeColor: Int = 0
        var tvDurationColor: Int = 0
        synchronized(this) {
            // Takes the pending bits and clears them under the lock. A change that arrives while
            // the views are being written sets new bits and leads to another pass, so it is not
            // lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: EditRecorderViewModel? = viewModel
        var viewModelIsCountDown: ObservableBoolean? = null
        var viewModelRemainingTimeText: ObservableField<*>? = null
        var viewModelIsPlaying: ObservableBoolean? = null
        var viewModelIsCountUp: ObservableBoolean? = null
        var viewModelRecorderLiveData: LiveData<*>? = null
        var viewModelProgress: androidx.databinding.ObservableFloat? = null
        var viewModelTimeText: ObservableField<*>? = null

        // 0x1ff covers bits 0 to 8, and each inner mask is one source bit plus 0x80 and 0x100. For
        // example, if only isPlaying changed, the flags are 0x20: masks 0x181, 0x182, 0x184,
        // 0x188, 0x190 and 0x1c0 all miss, and only the drawable block runs.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                if (viewModel != null) {
                    viewModelRemainingTimeText = viewModel.remainingTimeText
                }
                // updateRegistration points listener slot 0 at the current observable, or drops it
                // when that is null, so a replaced view model's field stops triggering rebinds.
                updateRegistration(0, viewModelRemainingTimeText)

                if (viewModelRemainingTimeText != null) {
                    viewModelRemainingTimeTextString = viewModelRemainingTimeText.get() as String?
                }
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                if (viewModel != null) {
                    viewModelIsCountDown = viewModel.isCountDown
                }
                updateRegistration(1, viewModelIsCountDown)

                viewModelIsCountDownGetBoolean = if (viewModelIsCountDown != null) viewModelIsCountDown.get() else false
                if ((dirtyFlags and 0x182L) != 0L) {
                    if (viewModelIsCountDownGetBoolean) {
                        dirtyFlags = dirtyFlags or 0x400L or 0x4000L or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L or 0x2000L or 0x80000L
                    }
                }

                // When counting down, the bottom layout, the save icon and the duration text take
                // the first colour of each pair, and the top layout, the play icon and the
                // total-time text take the second; the reverse holds otherwise. For example,
                // isCountDown true gives layoutBottom colorYellow and layoutTop
                // grayA2A2A2TenPercent.
                layoutBottomAndroidColor = if (viewModelIsCountDownGetBoolean) {
                    ViewDataBinding.getColorFromResource(layoutBottom, R.color.colorYellow)
                } else {
                    ViewDataBinding.getColorFromResource(layoutBottom, R.color.grayA2A2A2TenPercent)
                }

                val isNotCountDown = !viewModelIsCountDownGetBoolean
                ivSaveAndroidColorColor333333 = if (viewModelIsCountDownGetBoolean) {
                    ViewDataBinding.getColorFromResource(ivSave, R.color.gray333333)
                } else {
                    ViewDataBinding.getColorFromResource(ivSave, R.color.gray828282)
                }

                tvDurationColor = if (viewModelIsCountDownGetBoolean) {
                    ViewDataBinding.getColorFromResource(tvDuration, R.color.gray333333)
                } else {
                    ViewDataBinding.getColorFromResource(tvDuration, R.color.gray828282)
                }

                if ((dirtyFlags and 0x182L) != 0L) {
                    if (isNotCountDown) {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x40000L or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L or 0x20000L or 0x200000L
                    }
                }

                layoutTopAndroidColorColorYellow = if (isNotCountDown) {
                    ViewDataBinding.getColorFromResource(layoutTop, R.color.colorYellow)
                } else {
                    ViewDataBinding.getColorFromResource(layoutTop, R.color.grayA2A2A2TenPercent)
                }

                ivPlayAndroidColorColor333333 = if (isNotCountDown) {
                    ViewDataBinding.getColorFromResource(ivPlay, R.color.gray333333)
                } else {
                    ViewDataBinding.getColorFromResource(ivPlay, R.color.gray828282)
                }

                tvTotalTimeColor = if (isNotCountDown) {
                    ViewDataBinding.getColorFromResource(tvTotalTime, R.color.gray333333)
                } else {
                    ViewDataBinding.getColorFromResource(tvTotalTime, R.color.gray828282)
                }
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                if (viewModel != null) {
                    viewModelRecorderLiveData = viewModel.recorderLiveData
                }
                // LiveData is registered through updateLiveDataRegistration, which observes it
                // with the binding's lifecycle owner rather than through an observable callback.
                updateLiveDataRegistration(2, viewModelRecorderLiveData)

                if (viewModelRecorderLiveData != null) {
                    viewModelRecorderLiveDataGetValue = viewModelRecorderLiveData.value as Recorder?
                }

                // A null LiveData value or a null name leaves the text for tvName null.
                if (viewModelRecorderLiveDataGetValue != null) {
                    viewModelRecorderLiveDataGetValueGetName = viewModelRecorderLiveDataGetValue.name
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                if (viewModel != null) {
                    viewModelIsCountUp = viewModel.isCountUp
                }
                updateRegistration(3, viewModelIsCountUp)

                // A null observable keeps false, so setVisible receives false for progressBar.
                if (viewModelIsCountUp != null) {
                    viewModelIsCountUpGetBoolean = viewModelIsCountUp.get()
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress
                }
                updateRegistration(4, viewModelProgress)

                val progress = if (viewModelProgress != null) viewModelProgress.get() else null
                // A null observable leaves the progress at 0f.
                if (progress != null) {
                    viewModelProgressGetFloat = progress
                }
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                if (viewModel != null) {
                    viewModelIsPlaying = viewModel.isPlaying
                }
                updateRegistration(5, viewModelIsPlaying)

                val isPlaying = if (viewModelIsPlaying != null) viewModelIsPlaying.get() else false
                if ((dirtyFlags and 0x1a0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isPlaying) 0x10000L else 0x8000L)
                }
                val context: Context
                val rootViewContextDrawableId: Int
                // When playing, the pause drawable is chosen, and otherwise the play drawable.
                // Both branches load it with the context of ivBack, and the result is set on
                // ivBack.
                if (isPlaying) {
                    context = ivBack.context
                    rootViewContextDrawableId = R.drawable.ic_pause_edit_audio
                } else {
                    context = ivBack.context
                    rootViewContextDrawableId = R.drawable.ic_play_edit_audio
                }
                viewModelIsPlayingGetValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, rootViewContextDrawableId)
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                if (viewModel != null) {
                    viewModelTimeText = viewModel.timeText
                }
                updateRegistration(6, viewModelTimeText)

                if (viewModelTimeText != null) {
                    viewModelTimeTextString = viewModelTimeText.get() as String?
                }
            }
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            // Tint lists are applied only on API 21 and above, while the text colours below are
            // set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                layoutTop.setBackgroundTintList(ColorStateList.valueOf(layoutTopAndroidColorColorYellow))
                layoutBottom.setBackgroundTintList(ColorStateList.valueOf(layoutBottomAndroidColor))
                ivPlay.setImageTintList(ColorStateList.valueOf(ivPlayAndroidColorColor333333))
                ivSave.setImageTintList(ColorStateList.valueOf(ivSaveAndroidColorColor333333))
            }
            tvTotalTime.setTextColor(tvTotalTimeColor)
            tvDuration.setTextColor(tvDurationColor)
        }
        // Each write block uses the same mask as the block that computed its value. A view is
        // therefore touched only when its source, the view model or a full rebind is dirty.
        if ((dirtyFlags and 0x1a0L) != 0L) {
            ivBack.setImageDrawable(viewModelIsPlayingGetValue)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            binding.BindingAdapters.setVisible(progressBar, viewModelIsCountUpGetBoolean)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvName, viewModelRecorderLiveDataGetValueGetName)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDate, viewModelRemainingTimeTextString)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSize, viewModelTimeTextString)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            waveformSeekBar.progress = viewModelProgressGetFloat ?: 0f
        }
    }

    companion object {

        @JvmField
        val viewIdIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdIndex.put(R.id.toolbar, 13)
            viewIdIndex.put(R.id.nestedScrollView, 14)
            viewIdIndex.put(R.id.clTop, 15)
            viewIdIndex.put(R.id.rlContainerWaveform, 16)
            viewIdIndex.put(R.id.tvCutAudio, 17)
            viewIdIndex.put(R.id.clBorderAds, 18)
            viewIdIndex.put(R.id.adContainer, 19)
        }

        // Binds the included toolbar; throws when one of its required children is missing.
        private fun bindToolbar(toolbar: Any?): IncludedToolbarBinding2? {
            // A null slot gives a null toolbar binding instead of an exception.
            if (toolbar == null) {
                return null
            }
            val view = toolbar as View
            view as ConstraintLayout
            // missingId is advanced before each lookup, so when a lookup fails it already names
            // that child. Only tvRight is assigned after its lookup, just before the throw.
            var missingId = R.id.ivBack
            val ivBack = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivBack) as AppCompatImageView?
            if (ivBack != null) {
                missingId = R.id.ivUndo
                val ivUndo = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivUndo) as AppCompatImageView?
                if (ivUndo != null) {
                    missingId = R.id.tvName
                    val tvName = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvName) as TextView?
                    if (tvName != null) {
                        val tvRight = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvRight) as TextView?
                        if (tvRight != null) {
                            return IncludedToolbarBinding2(ivBack, ivUndo, tvName, tvRight)
                        }
                        missingId = R.id.tvRight
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * 20 is the size of the array that mapBindings fills, which is one more than the highest slot
     * used, 19.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 20, null, viewIdIndex))

}
