/*
 * Binds a Recorder to a list row. setVariable stores the recorder and sets a dirty bit.
 * executeBindings then reads the recorder's type, favourite flag, file name and folder, picks icon
 * drawables from them, and writes the drawables, the labels and the visibility flags. mDirtyFlags
 * is guarded by synchronized(this): setVariable and invalidateAll OR bits into it or assign it,
 * and executeBindings snapshots it and clears it. Inside executeBindings, a local copy of the
 * flags also records which branch was chosen, and the later steps read those marks.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ads.view.NativeAdViewWithInfo
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.voicerecoder.syleto.R

@Suppress("UnknownNullness", "unused")
public class RecordItemBinding private constructor(
  root: View,
  `_bindings`: Array<Any?>,
) : app.databinding.RecorderItemLayoutBinding(null, root, `_bindings`[21] as NativeAdViewWithInfo, `_bindings`[0] as ConstraintLayout,
    `_bindings`[4] as ConstraintLayout, `_bindings`[19] as ConstraintLayout, `_bindings`[13] as
    ConstraintLayout, `_bindings`[10] as ConstraintLayout, `_bindings`[7] as ConstraintLayout,
    `_bindings`[1] as AppCompatImageView, `_bindings`[3] as AppCompatImageView, `_bindings`[6] as
    AppCompatImageView, `_bindings`[17] as AppCompatImageView, `_bindings`[20] as AppCompatImageView,
    `_bindings`[9] as TextView, `_bindings`[8] as TextView, `_bindings`[5] as TextView,
    `_bindings`[2] as TextView, `_bindings`[14] as TextView, `_bindings`[12] as TextView) {
  // Bit 0x1: recorder changed, bit 0x2: full rebind requested.
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Collects the row into 22 slots. viewIds pins fifteen ids to slots 7 to 21, and the private
   * constructor casts slots to the superclass's view types.
   */
  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 22, null, viewIds))

  init {
    this.container1.setTag(null)
    this.container2.setTag(null)
    this.icon1.setTag(null)
    this.icon2.setTag(null)
    this.icon3.setTag(null)
    this.label3.setTag(null)
    this.label4.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Replaces the initial -1 with the full-rebind bit 0x2, so the first pass fills every view.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // The snapshot-and-clear under the lock keeps changes flagged during this pass pending for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val recorder: Recorder? = this.recorder
    var folder: Folder? = null
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFileFormat: CallType? = null
    var androidDrawableDrawable: Drawable? = null
    var flag: Int = 0
    var flag2: Boolean = false
    var javaLangObjectNullableJavaLangStringNullable: String? = null
    var androidDrawableDrawable2: Drawable? = null
    var androidDrawableDrawable3: Drawable? = null
    var flag3: Boolean = false
    var label: String? = null
    // Every derived value is computed only when bit 0x1 or 0x2 is set. The write block uses the
    // same mask, so otherwise the views keep what they show.
    if ((dirtyFlags and 3L) != 0L) {
      // A null recorder leaves the type null, the favourite flag false, and the name and folder
      // null.
      if (recorder != null) {
        androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFileFormat = recorder.type
        flag2 = recorder.isFavorite
        javaLangObjectNullableJavaLangStringNullable = recorder.nameWithExtension
        folder = recorder.folder
      }
      if ((dirtyFlags and 3L) != 0L) {
        dirtyFlags  = dirtyFlags or (if(flag2) 512L else 256L)
      }
      var outgoing: Boolean = androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFileFormat ==
          CallType.OUTGOING
      var voice: Boolean = androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFileFormat ==
          CallType.VOICE
      // A null type also differs from VOICE, so a row without a recorder still passes true to
      // icon2's setVisible.
      flag3 = androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFileFormat !=
          CallType.VOICE
      // ic_favourited when isFavorite is true, ic_favourite otherwise.
      androidDrawableDrawable2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon3.context, (if (flag2)
          R.drawable.ic_favourited else R.drawable.ic_favourite))
      // Encodes whether a folder is present as 1 or 0; it is used below both to mark 0x20 and to
      // compute container2's flag.
      flag = if (folder != null)
          1 else 0
      if ((dirtyFlags and 3L) != 0L) {
        dirtyFlags  = dirtyFlags or  (if (outgoing) 8L else 4L)
      }
      if ((dirtyFlags and 3L) != 0L) {
        dirtyFlags  = dirtyFlags or (if(voice) 128L else 64L)
      }
        if ((dirtyFlags and 3L) != 0L) {
          // Bit 0x20 in the local copy is what later decides whether folder.deletedAt must be
          // read.
          if (flag != 0) {
            dirtyFlags  = dirtyFlags or 0x20L
          } else {
            dirtyFlags  = dirtyFlags or 0x10L
          }
        }
      if (folder != null) {
        label = folder.name
      }
     // Only OUTGOING gets the outgoing icon. VOICE, INCOMING-like values and null all get
     // ic_incoming_call.
     androidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon2.context, (if (outgoing)
     R.drawable.ic_outgoing_call else R.drawable.ic_incoming_call))
      // VOICE gets the voice logo; any other type, and null, gets the default avatar.
      androidDrawableDrawable3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(if (voice) icon1.context  else icon1.context, (if (voice)
      R.drawable.ic_logo_voice else R.drawable.ic_avatar_default))
    }
    var vbFolderDeletedAtJavaUtilDateNull: Boolean = false
    // deletedAt is read only when a folder is present; without one, the flag stays false.
    if ((dirtyFlags and 0x20L) != 0L) {
      vbFolderDeletedAtJavaUtilDateNull = folder?.deletedAt == null
    }
    var vbFolder: Boolean = false
    if ((dirtyFlags and 3L) != 0L) {
      // True only for a folder that exists and has no deletedAt. A folder with deletedAt set gives
      // false, and no folder gives false.
      vbFolder = (if ((flag) != (0) && vbFolderDeletedAtJavaUtilDateNull) true else false)
    }
    if ((dirtyFlags and 3L) != 0L) {
      binding.BindingAdapters.setVisible(this.container2, vbFolder)
      this.icon1.setImageDrawable(androidDrawableDrawable3)
      this.icon2.setImageDrawable(androidDrawableDrawable)

          binding.BindingAdapters.setVisible(this.icon2, flag3)

      this.icon3.setImageDrawable(androidDrawableDrawable2)
      // label3 gets the folder's name, or null when the recorder has no folder; label4 gets
      // nameWithExtension.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, label)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, javaLangObjectNullableJavaLangStringNullable)
    }
  }

  /**
   * True while any bit set by setVariable or invalidateAll is still waiting for executeBindings.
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
      // Assigns instead of ORing; bit 0x2 alone satisfies every mask-3 test in executeBindings.
      mDirtyFlags = 2
    }
    requestRebind()
  }

  /**
   * Only variable id 17 is accepted: it stores the recorder, sets bit 0x1, notifies property 17
   * and schedules a rebind. Other ids return false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (17 == variableId) {
      this.recorder = variable as Recorder?
      synchronized(this) {
        mDirtyFlags  = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(17)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Nothing is registered for observation, so no field change marks this binding dirty.
    return false
  }

  public companion object  {
    @JvmField
    public val viewIds: SparseIntArray = SparseIntArray()
    init {
      // Each id is found in the row and stored at the slot given, which the private constructor
      // then casts. For example, adView lands in slot 21 and becomes the NativeAdViewWithInfo
      // argument.
      viewIds.put(R.id.ctHeader, 7)
      viewIds.put(R.id.tvDate, 8)
      viewIds.put(R.id.tvCount, 9)
      viewIds.put(R.id.ctContainer, 10)
      viewIds.put(R.id.clName, 11)
      viewIds.put(R.id.tvTimeRecord, 12)
      viewIds.put(R.id.clNote, 13)
      viewIds.put(R.id.tvNote, 14)
      viewIds.put(R.id.tvViewMore, 15)
      viewIds.put(R.id.clEnd, 16)
      viewIds.put(R.id.ivMore, 17)
      viewIds.put(R.id.ivPremium, 18)
      viewIds.put(R.id.clItem, 19)
      viewIds.put(R.id.ivPlay, 20)
      viewIds.put(R.id.adView, 21)
    }
  }
}
