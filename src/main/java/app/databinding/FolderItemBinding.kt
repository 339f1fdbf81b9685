/*
 * Binds a Folder to a list row. setVariable stores the folder and sets a dirty bit, and
 * requestRebind schedules executeBindings, which writes the folder's name, its selection and
 * whether the name is empty into the row's views. mDirtyFlags is state shared between these
 * methods and is guarded by synchronized(this): writers OR bits into it, and executeBindings takes
 * a snapshot and clears it before reading the folder. The init block tags the root with this
 * binding and calls invalidateAll, so the first pass writes every view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.syleto.recorder.model.database.entity.Folder
import com.voicerecoder.syleto.R

@Suppress("UnknownNullness", "unused")
public class FolderItemBinding private constructor(
  root: View,
  `_bindings`: Array<Any?>,
) : com.syleto.recorder.databinding.FolderItemLayoutBinding(null, root, `_bindings`[0] as ConstraintLayout, `_bindings`[4] as
    ShapeableImageView, `_bindings`[2] as ShapeableImageView, `_bindings`[5] as AppCompatImageView,
    `_bindings`[3] as TextView, `_bindings`[6] as TextView, `_bindings`[1] as View) {
  // Bit 0x1: folder changed, bit 0x2: full rebind requested.
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Collects the row's views into a 7-slot array; viewIds puts ivMore and tvRecordsCount in slots
   * 5 and 6, and the private constructor casts each slot to the type the superclass expects.
   */
  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds))

  init {
    this.rootLayout.setTag(null)
    this.ivThumbnail.setTag(null)
    this.ivPreview.setTag(null)
    this.tvName.setTag(null)
    this.viewDivider.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Overwrites the initial -1 with the full-rebind bit, so the first executeBindings fills every
    // view.
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Reading and zeroing the flags in one locked step means a change flagged during this pass
    // stays set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolder: Folder? = this.folder
    var javaLangObjectNullableJavaLangStringNullable: String? = null
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsNotEmpty: Boolean = false
    var androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsEmpty: Boolean = false
    var flag2: Boolean = false
    // Mask 3 covers both the folder bit and the full-rebind bit; when neither is set, nothing is
    // read and no view is written.
    if ((dirtyFlags and 3L) != 0L) {
      if (androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolder != null) {
        flag2 = androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolder.isSelected
        javaLangObjectNullableJavaLangStringNullable =
            androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolder.name
      }
      // A null name, from a null folder or a folder without a name, leaves isEmpty false and makes
      // isNotEmpty true; a name "" sets isEmpty true and reverses both.
      if (javaLangObjectNullableJavaLangStringNullable != null) {
        androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsEmpty =
            javaLangObjectNullableJavaLangStringNullable.isEmpty()
      }
      androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsNotEmpty =
          !androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsEmpty
      }
    if ((dirtyFlags and 3L) != 0L) {
      // ivThumbnail and ivPreview always receive opposite values.
      binding.BindingAdapters.setVisible(this.ivThumbnail, androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsEmpty)
      binding.BindingAdapters.setVisible(this.ivPreview, androidxAppcompatWidgetAppCompatImageViewJavaLangIntegerFolderIsNotEmpty)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangObjectNullableJavaLangStringNullable)
      // Passes isSelected to the divider; a null folder passes false.
      binding.BindingAdapters.setVisible(this.viewDivider, flag2)
    }
  }

  /**
   * True while any bit set by setVariable or invalidateAll has not yet been consumed by
   * executeBindings.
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
      // Assigns instead of ORing, which drops a pending folder bit; bit 2 alone still passes the
      // mask-3 test and rebinds everything.
      mDirtyFlags = 2
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // No observables are registered, so field notifications never mark this binding dirty.
    return false
  }

  /**
   * Only variable id 8 is accepted: it stores the folder, sets bit 0x1, notifies property 8 and
   * schedules a rebind. Any other id changes nothing and returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    if (8 == variableId) {
      this.folder = variable as Folder?
      synchronized(this) {
        mDirtyFlags  = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(8)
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
      viewIds.put(R.id.ivMore, 5)
      viewIds.put(R.id.tvRecordsCount, 6)
    }
  }
}
