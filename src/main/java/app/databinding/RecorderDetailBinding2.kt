/*
 * Binds a recorder detail screen's views to a RecorderDetailViewModel. The view model's recorder
 * LiveData, size and status fields, and its loading, progress and playing flags are each observed
 * under a local field id from 0 to 5. Observer callbacks and setVariable only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the view groups whose bits are set. Bits 0x40 (view model replaced) and 0x80
 * (invalidateAll) are in every group's mask, so either one refreshes the whole screen.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.masoudss.lib.WaveformSeekBar
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import com.syleto.recorder.ui.call.widget.CustomDotView
import com.voicerecoder.syleto.R

/**
 * Slots 0 to 15 of the bindings array hold views found through layout tags, and slots 16 to 36
 * hold views found by id through sViewsWithIds. Each slot is cast to the view type the superclass
 * constructor expects at that position, so a layout whose view in a slot has another type fails
 * with a ClassCastException.
 */
class RecorderDetailBinding2 private constructor(
    rootView: View,
    bindings: Array<Any?>
) :
    RecorderDetailBinding(
        null,
        rootView,
        bindings[35] as ConstraintLayout,
        bindings[5] as ConstraintLayout,
        bindings[2] as ConstraintLayout,
        bindings[0] as ConstraintLayout,
        bindings[27] as CustomDotView,
        bindings[1] as AppCompatImageView,
        bindings[17] as AppCompatImageView,
        bindings[4] as AppCompatImageView,
        bindings[22] as AppCompatImageView,
        bindings[7] as AppCompatImageView,
        bindings[30] as AppCompatImageView,
        bindings[23] as AppCompatImageView,
        bindings[29] as AppCompatImageView,
        bindings[13] as AppCompatImageView,
        bindings[11] as ConstraintLayout,
        bindings[15] as ProgressBar,
        bindings[16]?.let {
            /**
             * Slot 16 holds the included toolbar's root view and may be null; in that case the
             * toolbar argument is null instead of a bound IncludedToolbarBinding2.
             */
            IncludedToolbarBinding2.bind(it as View)
        },
        bindings[34] as TextView,
        bindings[33] as TextView,
        bindings[6] as TextView,
        bindings[3] as TextView,
        bindings[14] as TextView,
        bindings[12] as TextView,
        bindings[26] as TextView,
        bindings[21] as TextView,
        bindings[9] as TextView,
        bindings[10] as SeekBar,
        bindings[8] as WaveformSeekBar
    ) {
    // Pending-change bits. -1 sets every bit, so hasPendingBindings is true from construction
    // until the init block replaces the value with 0x80 through invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1

    // Walks rootView's tree once to fill a 37-slot array, using sViewsWithIds for the id-matched
    // slots, then hands the array to the private constructor.
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 37, null, sViewsWithIds))

    // Sets each tag-located view's tag to null once its slot is filled. Stores this binding on the
    // root under R.id.dataBinding so it can be fetched from the view, then schedules the first
    // full bind.
    init {
        layoutPlay.setTag(null)
        layoutShare.setTag(null)
        layoutDelete.setTag(null)
        ivPlay.setTag(null)
        ivShare.setTag(null)
        ivRename.setTag(null)
        ivSpeed.setTag(null)
        layoutProgress.setTag(null)
        progressBar.setTag(null)
        tvCurrentTime.setTag(null)
        tvTotalTime.setTag(null)
        tvDate.setTag(null)
        tvSize.setTag(null)
        tvStatus.setTag(null)
        seekBar.setTag(null)
        waveformSeekBar.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    // True while any change bit still waits for executeBindings; it is read under the same lock
    // the writers use.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Assigns 0x80 rather than ORing it in, and every mask in executeBindings includes 0x80, so
    // the next pass rebinds every view group. requestRebind runs outside the lock.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    // Only variable id 23 is accepted. It stores the view model, marks bit 0x40 so every group
    // re-reads its observables from the new object, and requests a rebind. Any other id returns
    // false and changes nothing.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (23 == variableId) {
            mViewModel = variable as RecorderDetailViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(23)
            super.requestRebind()
            true
        } else {
            false
        }
    }

    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
    // executeBindings: 0 is the recorder LiveData, 1 size, 2 status, 3 isLoading, 4 progress and 5
    // isPlaying. A true result tells the base class that a rebind is needed; unknown slots return
    // false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRecorderLiveData(`object` as androidx.lifecycle.LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelSize(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelStatus(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeViewModelProgress(`object` as androidx.databinding.ObservableFloat?, fieldId)
            }
            5 -> {
                return onChangeViewModelIsPlaying(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // A fieldId of 0 means that every property of the observed object changed.
    private fun onChangeViewModelRecorderLiveData(
        viewModelRecorderLiveData: androidx.lifecycle.LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Marks only the recorder group. A change with any other fieldId is ignored and returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSize(
        viewModelSize: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // Sets bit 0x2, which only the size text's mask 0xc2 tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatus(
        viewModelStatus: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // Sets bit 0x4, which only the status text's mask 0xc4 tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoading(
        viewModelIsLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Sets bit 0x8, which only the mask 0xc8 that drives progressBar tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgress(
        viewModelProgress: androidx.databinding.ObservableFloat?,
        fieldId: Int
    ): Boolean {
        // Sets bit 0x10, which only the mask 0xd0 that moves both seek bars tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPlaying(
        viewModelIsPlaying: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Sets bit 0x20, which only the playing mask 0xe0 tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    // Copies and zeroes mDirtyFlags under the lock before reading the view model. A change that
    // arrives during this pass therefore sets a fresh bit and schedules another pass instead of
    // being lost. Locals keep their defaults when their group is not dirty, and each view is
    // written only under the same mask that computed its value.
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelSizeGet: String? = null
        var viewModelIsPlaying: Boolean = false
        var viewModelProgressGetJavaLangFloat: Float = 0f
        var viewModelRecorderFolder: Folder? = null
        var favoriteDrawable: Drawable? = null
        var hasFolder: Boolean = false
        var viewModelIsLoading: Boolean = false
        var playPauseDrawable: Drawable? = null
        var viewModelStatusGet: String? = null
        var viewModelRecorderName: String? = null
        var viewModelRecorderSpannableText: SpannableStringBuilder? = null
        var avatarDrawable: Drawable? = null
        var callTypeDrawable: Drawable? = null
        var ivShareVisible: Boolean = false
        var layoutShareVisible: Boolean = false
        var viewModelRecorderFolderGetName: String? = null
        var viewModelProgressInt: Int = 0
        // 0xff covers bits 0x1 to 0x80. When none of them is set, no observable is read or
        // re-registered.
        if ((dirtyFlags and 0xffL) != 0L) {
            // 0xc1 combines invalidateAll (0x80), a new view model (0x40) and a recorder LiveData
            // change (0x1).
            val dirtyFlagsRecorder = dirtyFlags and 0xc1L
            if (dirtyFlagsRecorder != 0L) {
                val viewModelRecorderLiveData = viewModel?.recorderLiveData
                val viewModelGson = viewModel?.gson
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelRecorderLiveData)
                // With no view model or no value, every recorder-derived text stays null, favorite
                // stays false and the type stays null.
                val viewModelRecorder = viewModelRecorderLiveData?.value as Recorder?
                var viewModelRecorderFavorite: Boolean = false
                var viewModelRecorderType: CallType? = null
                if (viewModelRecorder != null) {
                    viewModelRecorderFolder = viewModelRecorder.folder
                    viewModelRecorderName = viewModelRecorder.name
                    // gson must be non-null whenever the LiveData holds a recorder, since it is
                    // dereferenced with !!.
                    viewModelRecorderSpannableText =
                        viewModelRecorder.spannableText(viewModelGson!!)
                    viewModelRecorderFavorite = viewModelRecorder.isFavorite
                    viewModelRecorderType = viewModelRecorder.type
                }
                // Bits 0x100 and above are set only in this local copy, to mark which branch was
                // taken. Of them, only 0x2000 (has a folder) is read again, for layoutPlayVisible.
                if (dirtyFlagsRecorder != 0L) {
                    if (viewModelRecorderFavorite) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                hasFolder = viewModelRecorderFolder != null
                if (viewModelRecorderFavorite) {
                    favoriteDrawable =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            ivRename.context,
                            R.drawable.ic_favourite_detail_selected
                        )
                } else {
                    favoriteDrawable =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            ivRename.context,
                            R.drawable.ic_favorite_detail
                        )
                }
                // A null type counts as neither outgoing nor voice. It gets the incoming-call icon
                // and the default avatar, and ivShare stays visible.
                val viewModelRecorderIsOutComing = viewModelRecorderType == CallType.OUTGOING
                val viewModelRecorderIsVoice = viewModelRecorderType == CallType.VOICE
                ivShareVisible = viewModelRecorderType != CallType.VOICE
                if (dirtyFlagsRecorder != 0L) {
                    if (hasFolder) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if (dirtyFlagsRecorder != 0L) {
                    if (viewModelRecorderIsOutComing) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                if (dirtyFlagsRecorder != 0L) {
                    if (viewModelRecorderIsVoice) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                viewModelRecorderFolderGetName = viewModelRecorderFolder?.name
                // A null name gives false here, so only an empty string hides layoutShare.
                // Example: a name of "" gives hidden, while a null name gives shown.
                val viewModelRecorderNameIsEmpty = viewModelRecorderName?.isEmpty() ?: false
                callTypeDrawable =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        ivShare.context,
                        if (viewModelRecorderIsOutComing) R.drawable.ic_outgoing_call else R.drawable.ic_incoming_call
                    )
                avatarDrawable =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        ivPlay.context,
                        if (viewModelRecorderIsVoice) R.drawable.ic_logo_voice else R.drawable.ic_avatar_default
                    )
                layoutShareVisible = !viewModelRecorderNameIsEmpty
            }
            // Each remaining group tests its own observable bit plus 0x40 and 0x80. It
            // re-registers its slot on the current view model and reads the value, falling back to
            // null, false or 0 when the view model or field is null.
            if ((dirtyFlags and 0xc2L) != 0L) {
                val viewModelSize = viewModel?.size
                updateRegistration(1, viewModelSize)
                viewModelSizeGet = viewModelSize?.get()
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val viewModelStatus = viewModel?.status
                updateRegistration(2, viewModelStatus)
                viewModelStatusGet = viewModelStatus?.get()
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val viewModelIsLoadingObservable = viewModel?.isLoading
                updateRegistration(3, viewModelIsLoadingObservable)
                viewModelIsLoading = viewModelIsLoadingObservable?.get() ?: false
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val viewModelProgress = viewModel?.progress
                updateRegistration(4, viewModelProgress)
                val viewModelProgressGet = viewModelProgress?.get()
                // Example: a progress of 42.7 gives 42.7 for waveformSeekBar and 42 for seekBar,
                // since toInt truncates toward zero.
                viewModelProgressGetJavaLangFloat = viewModelProgressGet ?: 0f
                viewModelProgressInt = viewModelProgressGet?.toInt() ?: 0
            }
            val dirtyFlagsIsPlaying = dirtyFlags and 0xe0L
            if (dirtyFlagsIsPlaying != 0L) {
                val viewModelIsPlayingObservable = viewModel?.isPlaying
                updateRegistration(5, viewModelIsPlayingObservable)
                viewModelIsPlaying = viewModelIsPlayingObservable?.get() ?: false
                if (dirtyFlagsIsPlaying != 0L) {
                    if (viewModelIsPlaying) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Shows the pause icon while playing and the resume icon otherwise.
                playPauseDrawable =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        ivSpeed.context,
                        if (viewModelIsPlaying) R.drawable.ic_pause else R.drawable.ic_resume
                    )
            }
        }
        // Needs both the has-folder marker 0x2000 and a folder whose deletedAt is null. Example: a
        // folder with deletedAt null gives true, while no folder or a set deletedAt gives false.
        var layoutPlayVisible =
            (dirtyFlags and 0x2000L) != 0L && viewModelRecorderFolder?.deletedAt == null
        val dirtyFlagsRecorder = dirtyFlags and 0xc1L
        // Forces false when the recorder group did not run or there is no folder; layoutPlay is
        // written only when that group ran.
        if (dirtyFlagsRecorder == 0L || !hasFolder) {
            layoutPlayVisible = false
        }
        // Writes all recorder-derived views together: tvCurrentTime gets the folder name,
        // tvTotalTime the recorder name and tvDate the spannable text.
        if (dirtyFlagsRecorder != 0L) {
            binding.BindingAdapters.setVisible(layoutPlay, layoutPlayVisible)
            binding.BindingAdapters.setVisible(layoutShare, layoutShareVisible)
            ivPlay.setImageDrawable(avatarDrawable)
            ivShare.setImageDrawable(callTypeDrawable)
            binding.BindingAdapters.setVisible(ivShare, ivShareVisible)
            ivRename.setImageDrawable(favoriteDrawable)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCurrentTime, viewModelRecorderFolderGetName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTotalTime, viewModelRecorderName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDate, viewModelRecorderSpannableText)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            ivSpeed.setImageDrawable(playPauseDrawable)
            // layoutProgress is visible only while the view model reports playing.
            binding.BindingAdapters.setVisible(layoutProgress, viewModelIsPlaying)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            binding.BindingAdapters.setVisible(progressBar, viewModelIsLoading)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSize, viewModelSizeGet)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvStatus, viewModelStatusGet)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            val bar: ProgressBar = seekBar
            // Writes seekBar only when the truncated value differs from its current progress, so
            // an unchanged value causes no set call.
            if (viewModelProgressInt != bar.progress) {
                bar.progress = viewModelProgressInt
            }
            waveformSeekBar.progress = viewModelProgressGetJavaLangFloat ?: 0f
        }
    }

    // Maps view ids to slots 16 to 36 of the bindings array for mapBindings; views in slots 0 to
    // 15 are found through their layout tags instead.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.ivBackground, 17)
            sViewsWithIds.put(R.id.clView, 18)
            sViewsWithIds.put(R.id.clRecord, 19)
            sViewsWithIds.put(R.id.clTop, 20)
            sViewsWithIds.put(R.id.tvTimeRecord, 21)
            sViewsWithIds.put(R.id.ivEdit, 22)
            sViewsWithIds.put(R.id.ivMore, 23)
            sViewsWithIds.put(R.id.clPlay, 24)
            sViewsWithIds.put(R.id.clSeekbar, 25)
            sViewsWithIds.put(R.id.tvTimeEnd, 26)
            sViewsWithIds.put(R.id.customDotView, 27)
            sViewsWithIds.put(R.id.ivSpeed, 28)
            sViewsWithIds.put(R.id.ivRewind, 29)
            sViewsWithIds.put(R.id.ivForward, 30)
            sViewsWithIds.put(R.id.nsvNote, 31)
            sViewsWithIds.put(R.id.clButton, 32)
            sViewsWithIds.put(R.id.tvDelete, 33)
            sViewsWithIds.put(R.id.tvCutAudio, 34)
            sViewsWithIds.put(R.id.clBorderAds, 35)
            sViewsWithIds.put(R.id.adContainer, 36)
        }
    }
}
