/*
 * Keeps a recorder panel in step with a VoiceViewModel. The panel covers the title, the timer
 * colour, the start button tint, and the stop, status and action views. setVariable stores the
 * view model. executeBindings registers this binding on the model's fileName, isPaused and
 * isSaving, and onFieldChange turns their notifications into dirty bits that trigger the next
 * pass. Each field has its own bit, and the view-model bit 0x8 and the full-rebind bit 0x10 are
 * added to every field's mask, so replacing the model or calling invalidateAll refreshes all three
 * groups.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel
import com.voicerecoder.syleto.R

@Suppress("UnknownNullness", "unused")
public class VoiceBottomBinding private constructor(
  root: View,
  `_bindings`: Array<Any?>,
) : databinding.FragmentVoiceTabBinding(null, root, `_bindings`[0] as ConstraintLayout,
    `_bindings`[2] as AppCompatImageView, `_bindings`[5] as AppCompatImageView, `_bindings`[6] as
    LinearLayoutCompat, `_bindings`[1] as TextView, `_bindings`[3] as TextView, `_bindings`[4] as
    TextView) {
  // Bits 0x1-0x4: observed view model fields, 0x8: view model changed, 0x10: full rebind.
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Collects 10 slots. viewIds places clRec, clBottom and clButtonPlay in slots 7 to 9.
   */
  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds))

  init {
    this.rootLayout.setTag(null)
    this.ivStart.setTag(null)
    this.ivStop.setTag(null)
    this.llActions.setTag(null)
    this.tvTitle.setTag(null)
    this.tvTimer.setTag(null)
    this.tvStatus.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Sets the full-rebind bit 0x10 in place of the initial -1, so every group runs on the first
    // pass.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Snapshot-and-clear under the lock keeps a notification that arrives mid-pass pending for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val model: VoiceViewModel? = this.viewModel
    var viewmodelIsPausedBooleanNullableInvokeInvoke: Boolean = false
    var viewmodelIsSavingBooleanNullableD: Boolean = false
    var androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName: String? =
        null
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerTVTimeColorInt: Int = 0
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerIvPlayColorStateListValue: Int = 0
    if ((dirtyFlags and 0x1fL) != 0L) {
      // Mask 0x19 is fileName's bit 0x1 plus 0x8 and 0x10. The title is reread when fileName
      // fires, when the model is replaced, or on invalidateAll; an isPaused change (0x2) alone
      // skips it.
      if ((dirtyFlags and 0x19L) != 0L) {
        val liveDataFileName = model?.fileName
        // Registering on every pass moves the listener to the current model's field under local id
        // 0. A null model passes null.
        updateRegistration(0, liveDataFileName)
        androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName = liveDataFileName?.get() as String?
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
        val liveDataIsPaused = model?.isPaused
        // isPaused is a LiveData: it is registered with updateLiveDataRegistration and read
        // through value. A null value or a null model becomes false.
        updateLiveDataRegistration(1, liveDataIsPaused)
        viewmodelIsPausedBooleanNullableInvokeInvoke = liveDataIsPaused?.value as Boolean? ?: false
      }

  if ((dirtyFlags and 0x1cL) != 0L) {
        val liveDataIsSaving: ObservableBoolean? = model?.isSaving
        updateRegistration(2, liveDataIsSaving)
        viewmodelIsSavingBooleanNullableD = liveDataIsSaving?.get() ?: false
        // From here on, the inverted value drives the views, so "not saving" is true; a null model
        // reads as not saving.
        viewmodelIsSavingBooleanNullableD = viewmodelIsSavingBooleanNullableD.not()
        if ((dirtyFlags and 0x1cL) != 0L) {
          if (viewmodelIsSavingBooleanNullableD) {
            dirtyFlags  = dirtyFlags or 0x40L
            dirtyFlags  = dirtyFlags or 0x100L
          } else {
            dirtyFlags  = dirtyFlags or 0x20L
            dirtyFlags  = dirtyFlags or 0x80L
          }
        }

               // Example: isSaving false makes this true, so tvTimer and ivStart's tint take
               // grayA2A2A2; isSaving true selects primary.
               androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerTVTimeColorInt = if (viewmodelIsSavingBooleanNullableD) ViewDataBinding.getColorFromResource(this.tvTimer, R.color.grayA2A2A2) else ViewDataBinding.getColorFromResource(this.tvTimer, R.color.primary)

              androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerIvPlayColorStateListValue = if (viewmodelIsSavingBooleanNullableD) ViewDataBinding.getColorFromResource(this.ivStart, R.color.grayA2A2A2) else  ViewDataBinding.getColorFromResource(this.ivStart, R.color.primary)
            }
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
      // ImageView.setImageTintList exists from API 21. On older devices ivStart's tint is left as
      // it was.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.ivStart.setImageTintList(ColorStateList.valueOf(androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerIvPlayColorStateListValue))
      }
          // ivStop and tvStatus both receive the inverted isSaving, so they are passed true while
          // not saving.
          binding.BindingAdapters.setVisible(this.ivStop, viewmodelIsSavingBooleanNullableD)
      this.tvTimer.setTextColor(androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerTVTimeColorInt)
      binding.BindingAdapters.setVisible(this.tvStatus, viewmodelIsSavingBooleanNullableD)

    }
    if ((dirtyFlags and 0x1aL) != 0L) {
      // llActions receives isPaused directly.
      binding.BindingAdapters.setVisible(this.llActions, viewmodelIsPausedBooleanNullableInvokeInvoke)
    }
    if ((dirtyFlags and 0x19L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxAppcompatWidgetAppCompatImageViewJavaLangCharSequenceFileName)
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
      // 0x10 is in all three field masks, so every group rebinds; assigning also drops any bits
      // still pending.
      mDirtyFlags = 0x10
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // Local ids 0, 1 and 2 match the registrations for fileName, isPaused and isSaving and set
    // bits 0x1, 0x2 and 0x4. Only fieldId 0 counts. Returning true tells the base class a rebind
    // is needed.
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
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    // Only variable id 23 is accepted. Its bit 0x8 appears in every field mask, so a new model
    // refreshes all views and re-registers each field. Other ids return false.
    if (23 == variableId) {
      this.viewModel = variable as VoiceViewModel?
      synchronized(this) {
        mDirtyFlags  = mDirtyFlags or 0x8L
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
      viewIds.put(R.id.clRec, 7)
      viewIds.put(R.id.clBottom, 8)
      viewIds.put(R.id.clButtonPlay, 9)
    }
  }
}
