/*
 * Drives a recording dialog from a VoiceViewModel. It registers on five model fields: duration,
 * title, isEnabled, fileName and isSaving. It turns their notifications into dirty bits 0x1 to
 * 0x10, and executeBindings updates only the views tied to the bits that are set. Replacing the
 * model sets 0x20 and invalidateAll sets 0x40. Both bits are in every field's mask, so either one
 * refreshes everything. mDirtyFlags is shared by setVariable, onFieldChange, invalidateAll and
 * executeBindings, and every access happens under synchronized(this).
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel
import com.syleto.recorder.ui.voice.widget.AudioRecordView
import com.voicerecoder.syleto.R

@Suppress("UnknownNullness", "unused")
public class VoiceControlBinding private constructor(
  root: View,
  `_bindings`: Array<Any?>,
) : databinding.FragmentVoiceRecorderDialogBinding(null, root, `_bindings`[0] as ConstraintLayout, `_bindings`[8] as
    AppCompatImageView, `_bindings`[3] as AppCompatImageView, `_bindings`[10] as AppCompatImageView,
    `_bindings`[13] as AppCompatImageView, `_bindings`[9] as AppCompatImageView, `_bindings`[6] as
    AppCompatImageView, `_bindings`[5] as AudioRecordView, `_bindings`[1] as TextView,
    `_bindings`[4] as TextView, `_bindings`[2] as TextView) {
  // Bits 0x1-0x10: observed view model fields, 0x20: view model changed, 0x40: full rebind.
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Held here, not by the superclass, and filled from slot 7 in init; executeBindings passes it
   * isSaving.
   */
  @JvmField
  public val controlsLayout: LinearLayoutCompat

  /**
   * Collects 15 slots. viewIds places ivClose, clRec, clButtonPlay, ivDone and adContainer in
   * slots 10 to 14.
   */
  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIds))

  init {
    this.rootLayout.setTag(null)
    this.ivSave.setTag(null)
    this.ivDelete.setTag(null)
    this.ivPause.setTag(null)
    this.ivStart.setTag(null)
    this.audioRecordView.setTag(null)
    this.tvTimer.setTag(null)
    this.tvStatus.setTag(null)
    this.tvTitle.setTag(null)
    // Assigned before invalidateAll at the end of init, so it is set before any rebind is
    // requested.
    this.controlsLayout = _bindings[7] as LinearLayoutCompat
    this.controlsLayout.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Replaces the initial -1 with the full-rebind bit 0x40, which is in every field mask.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      // Snapshot-and-clear under the lock keeps notifications that arrive mid-pass pending for the
      // next pass.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val model: VoiceViewModel? = this.viewModel
    var javaLangObjectNullableJavaLangCharSequenceNullable: String? = null
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerDuration: Int = 0
    var viewmodelIsEnabledBooleanNullableInvokeInvoke: Boolean = false
    var androidDrawableDrawable: Drawable? = null
    var androidDrawableDrawableD: Drawable? = null
    var viewmodelIsSavingBooleanNullable: Boolean = false
    var viewmodelIsSavingBooleanNullableD: Boolean = false
    var viewmodelIsSavingBooleanNullableDTvStatusColorInt: Int = 0
    var androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName: String? =
        null
    var viewmodelIsSavingBooleanNullableDIvDeleteColorStateListValue: Int = 0
    if ((dirtyFlags and 0x7fL) != 0L) {
      // Mask 0x61 is duration's bit with 0x20 and 0x40. A null model or a null value yields
      // duration 0.
      if ((dirtyFlags and 0x61L) != 0L) {
        val liveDataDuration = model?.duration
        updateRegistration(0, liveDataDuration)
        val durationValue = liveDataDuration?.get() as Int?
        androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerDuration = durationValue ?: 0
      }
      if ((dirtyFlags and 0x62L) != 0L) {
        val liveDataTitle = model?.title
        updateRegistration(1, liveDataTitle)
        // Registered under local id 1; a null model or a null value leaves the title null.
        javaLangObjectNullableJavaLangCharSequenceNullable = liveDataTitle?.get() as String?
      }

     if ((dirtyFlags and 0x64L) != 0L) {
       val liveData: ObservableBoolean? = model?.isEnabled
       updateRegistration(2, liveData)
       // A null model or a null field reads as not enabled.
       viewmodelIsEnabledBooleanNullableInvokeInvoke = liveData?.get() ?: false
       if ((dirtyFlags and 0x64L) != 0L) {
         if (viewmodelIsEnabledBooleanNullableInvokeInvoke) {
           dirtyFlags  = dirtyFlags or 0x100L
           dirtyFlags  = dirtyFlags or 0x400L
         } else {
           dirtyFlags  = dirtyFlags or 0x80L
           dirtyFlags  = dirtyFlags or 0x200L
         }
       }

         // Example: isEnabled true gives ivSave ic_draw_flag and ivStart ic_pause_white; false
         // gives ic_close_voice and ic_play_white.
         androidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
           this.ivSave.context,
           if (viewmodelIsEnabledBooleanNullableInvokeInvoke)  R.drawable.ic_draw_flag else R.drawable.ic_close_voice

         )

          androidDrawableDrawableD = androidx.appcompat.content.res.AppCompatResources.getDrawable(
            if (viewmodelIsEnabledBooleanNullableInvokeInvoke) ivStart.context else ivStart.context,
            if (viewmodelIsEnabledBooleanNullableInvokeInvoke) R.drawable.ic_pause_white else R.drawable.ic_play_white
          )
        }


      if ((dirtyFlags and 0x68L) != 0L) {
        val liveDataFileName = model?.fileName
        // Registered under local id 3; the value read here is later written to tvTimer, not
        // tvTitle.
        updateRegistration(3, liveDataFileName)
        androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName =
            liveDataFileName?.get() as String?
      }
      if ((dirtyFlags and 0x70L) != 0L) {
        val liveDataIsSaving: ObservableBoolean? = model?.isSaving
        updateRegistration(4, liveDataIsSaving)
        viewmodelIsSavingBooleanNullable = liveDataIsSaving?.get() ?: false
        // The inverted value is true while not saving, including when there is no model.
        viewmodelIsSavingBooleanNullableD = viewmodelIsSavingBooleanNullable.not()
        if ((dirtyFlags and 0x70L) != 0L) {
          if (viewmodelIsSavingBooleanNullableD) {
            dirtyFlags  = dirtyFlags or 0x1000L
            dirtyFlags  = dirtyFlags or 0x4000L
          } else {
            dirtyFlags  = dirtyFlags or 0x800L
            dirtyFlags  = dirtyFlags or 0x2000L
          }
        }

          // While not saving, tvStatus and ivDelete's tint use grayA2A2A2; while saving, they use
          // primary.
          viewmodelIsSavingBooleanNullableDTvStatusColorInt = if (viewmodelIsSavingBooleanNullableD) ViewDataBinding.getColorFromResource(this.tvStatus, R.color.grayA2A2A2) else  ViewDataBinding.getColorFromResource(this.tvStatus, R.color.primary)

              viewmodelIsSavingBooleanNullableDIvDeleteColorStateListValue = if (viewmodelIsSavingBooleanNullableD) ViewDataBinding.getColorFromResource(ivDelete, R.color.grayA2A2A2) else ViewDataBinding.getColorFromResource(ivDelete, R.color.primary)
            }

    }

    if ((dirtyFlags and 0x64L) != 0L) {
      // Both drawables depend only on isEnabled, so they are written together under its mask 0x64.
      this.ivSave.setImageDrawable(androidDrawableDrawable)
      this.ivStart.setImageDrawable(androidDrawableDrawableD)
    }
    if ((dirtyFlags and 0x70L) != 0L) {
      // setImageTintList is available from API 21; below that, ivDelete keeps its tint.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.ivDelete.setImageTintList(ColorStateList.valueOf(viewmodelIsSavingBooleanNullableDIvDeleteColorStateListValue))
      }

          // ivPause and controlsLayout get opposite values: while not saving, ivPause is passed
          // true and controlsLayout false.
          binding.BindingAdapters.setVisible(this.ivPause, viewmodelIsSavingBooleanNullableD)

         binding.BindingAdapters.setVisible(this.controlsLayout, viewmodelIsSavingBooleanNullable)

          // Runs on every pass that touches the isSaving group while not saving, not on a
          // fileName-only change. On a full rebind it runs before update below, so the view is
          // recreated and then given the duration.
          if (viewmodelIsSavingBooleanNullableD) this.audioRecordView.recreate()

      this.tvStatus.setTextColor(viewmodelIsSavingBooleanNullableDTvStatusColorInt)
    }
    if ((dirtyFlags and 0x61L) != 0L) {
      // Receives 0 when the model or its duration is null.
      this.audioRecordView.update(androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerDuration)
    }
    if ((dirtyFlags and 0x68L) != 0L) {
     // tvTimer receives fileName, and tvTitle below receives title.
     androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName)
    }
    if ((dirtyFlags and 0x62L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangObjectNullableJavaLangCharSequenceNullable)
    }
  }

  /**
   * True while any field, variable or full-rebind bit awaits executeBindings.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Assigning 0x40 drops pending field bits, but 0x40 itself is in every mask, so all groups
      // run.
      mDirtyFlags = 0x40
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // Local ids 0 to 4 match the registrations for duration, title, isEnabled, fileName and
    // isSaving, which set bits 0x1 to 0x10. Only fieldId 0 marks a bit. Returning true asks the
    // base class to rebind.
    when (localFieldId) {
      0 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x2L
          }
          return true
        }
        return false
      }
      2 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x4L
          }
          return true
        }
        return false
      }
      3 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x8L
          }
          return true
        }
        return false
      }
      4 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags  = mDirtyFlags or 0x10L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    // Only variable id 23 is accepted. Its bit 0x20 is in every field mask, so a new model
    // re-registers and refreshes all views. Other ids return false.
    if (23 == variableId) {
      this.viewModel = variable as VoiceViewModel?
      synchronized(this) {
        mDirtyFlags  = mDirtyFlags or 0x20L
      }
      notifyPropertyChanged(23)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  public companion object  {
    @JvmField
    public val viewIds: SparseIntArray = SparseIntArray()
    init {
      // Each id is found in the dialog and stored at the slot given. None of these slots is passed
      // to the superclass or read here.
      viewIds.put(R.id.ivClose, 10)
      viewIds.put(R.id.clRec, 11)
      viewIds.put(R.id.clButtonPlay, 12)
      viewIds.put(R.id.ivDone, 13)
      viewIds.put(R.id.adContainer, 14)
    }
  }
}
