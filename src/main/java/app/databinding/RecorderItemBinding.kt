/*
 * Binds one recording row to a Recorder: its file name, favourite star, call-type icon, avatar and
 * folder label. Setting the recorder sets bit 0 and invalidateAll sets bit 1, and either one
 * schedules a rebind. executeBindings takes and clears the flags under the lock, derives every
 * value from the recorder, then writes them all to the views in one block. A null recorder still
 * binds, with every derived value left at its default.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.voicerecoder.syleto.R

public class RecorderItemBinding private constructor(view: View, bindings: Array<Any?>) : RecorderItemBaseBinding(
    null,
    view,
    bindings[0] as ConstraintLayout,
    bindings[4] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[3] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[5] as TextView,
    bindings[2] as TextView
) {
  // bit 0: recorder changed, bit 1: everything invalidated
  var mDirtyFlags: Long = -1

  init {
    this.clRoot.setTag(null)
    this.clFolder.setTag(null)
    this.ivAvatar.setTag(null)
    this.ivCallType.setTag(null)
    this.ivFavorite.setTag(null)
    this.tvFolderName.setTag(null)
    this.tvName.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Of the 17 slots, 0 to 6 hold the tagged views whose tags init clears, and 7 to 16 hold views
   * looked up by ID through VIEW_INDEXES, which this binding never writes.
   */
  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, VIEW_INDEXES))

  public override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (17 == variableId) {
      this.recorder = variable as Recorder?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(17)
      requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var flag = synchronized(this) {
      val pending = mDirtyFlags
      mDirtyFlags = 0
      pending
    }
    val recorder = this.recorder
    var recorderNameWithExtension: String? = null
    var recorderFolder: Folder? = null
    var favoriteDrawable: Drawable? = null
    var hasFolder: Boolean = false
    var folderName: String? = null
    var callTypeDrawable: Drawable? = null
    var avatarDrawable: Drawable? = null
    var isNotVoice: Boolean = false

    // Values are derived only when bit 0 or bit 1 is set; with neither set, nothing is read from
    // the recorder and no view is touched.
    if ((flag and 0x3L) != 0L) {
      var recorderIsFavorite: Boolean = false
      var recorderType: CallType? = null
      if (recorder != null) {
        // read recorder.isFavorite
        recorderIsFavorite = recorder.isFavorite
        // read recorder.nameWithExtension
        recorderNameWithExtension = recorder.nameWithExtension
        // read recorder.folder
        recorderFolder = recorder.folder
        // read recorder.type
        recorderType = recorder.type
      }
      if ((flag and 0x3L) != 0L) {
        if (recorderIsFavorite) {
          flag = flag or 0x200L
        }
        else {
          flag = flag or 0x100L
        }
      }

      // For a null recorder, isFavorite stays false, so the unfilled favourite icon is chosen.
      favoriteDrawable = AppCompatResources.getDrawable(this.ivFavorite.getContext(), if (recorderIsFavorite) R.drawable.ic_favourited else R.drawable.ic_favourite)

      hasFolder = recorderFolder != null

      // With a null recorder or a null type, isOutgoing is false and isNotVoice is true, so
      // ivCallType gets the incoming icon and is passed true to setVisible.
      val isOutgoing = recorderType == CallType.OUTGOING

      isNotVoice = recorderType != CallType.VOICE

      val isVoice = recorderType == CallType.VOICE
      if ((flag and 0x3L) != 0L) {
        // 0x80 is set only when a folder exists, and folderNotDeleted below requires it, so
        // deletedAt is never read without a folder.
        if (hasFolder) {
          flag = flag or 0x80L
        }
        else {
          flag = flag or 0x40L
        }
      }
      if ((flag and 0x3L) != 0L) {
        if (isOutgoing) {
          flag = flag or 0x20L
        }
        else {
          flag = flag or 0x10L
        }
      }
      if ((flag and 0x3L) != 0L) {
        if (isVoice) {
          flag = flag or 0x8L
        }
        else {
          flag = flag or 0x4L
        }
      }

      // read recorder.folder.name
      folderName = recorderFolder?.name

      // Only OUTGOING picks the outgoing icon; every other type picks the incoming one, and for
      // VOICE ivCallType is then passed false to setVisible.
      callTypeDrawable = AppCompatResources.getDrawable(this.ivCallType.getContext(), if (isOutgoing) R.drawable.ic_outgoing_call else R.drawable.ic_incoming_call)

      // VOICE recordings get the voice logo as avatar; every other type, and a null type, gets the
      // default avatar.
      avatarDrawable = AppCompatResources.getDrawable(this.ivAvatar.getContext(), if (isVoice) R.drawable.ic_logo_voice else R.drawable.ic_avatar_default)
    }

    // read recorder.folder.deletedAt == null, only when a folder is set
    val folderNotDeleted: Boolean = (flag and 0x80L) != 0L && recorderFolder?.deletedAt == null
    // read (recorder.folder != null) && (recorder.folder.deletedAt == null)
    val folderVisible: Boolean = if ((flag and 0x3L) != 0L) hasFolder && folderNotDeleted else false

    // Take an outgoing, favourited recording in a folder whose deletedAt is null: it gets
    // folderVisible true, the outgoing icon, the filled star, the default avatar and the folder's
    // name. If that folder's deletedAt is set, clFolder is passed false, but tvFolderName still
    // receives the name.
    if ((flag and 0x3L) != 0L) {
      binding.BindingAdapters.setVisible(this.clFolder, folderVisible)
      this.ivAvatar.setImageDrawable(avatarDrawable)
      this.ivCallType.setImageDrawable(callTypeDrawable)
      binding.BindingAdapters.setVisible(this.ivCallType, isNotVoice)
      this.ivFavorite.setImageDrawable(favoriteDrawable)
      TextViewBindingAdapter.setText(this.tvFolderName, folderName)
      TextViewBindingAdapter.setText(this.tvName, recorderNameWithExtension)
    }
  }

  public companion object {
    @JvmField
    val VIEW_INDEXES: SparseIntArray = SparseIntArray()

    init {
      VIEW_INDEXES.put(R.id.ctContainer, 7)
      VIEW_INDEXES.put(R.id.clName, 8)
      VIEW_INDEXES.put(R.id.tvTimeRecord, 9)
      VIEW_INDEXES.put(R.id.clNote, 10)
      VIEW_INDEXES.put(R.id.tvNote, 11)
      VIEW_INDEXES.put(R.id.tvViewMore, 12)
      VIEW_INDEXES.put(R.id.clEnd, 13)
      VIEW_INDEXES.put(R.id.ivMore, 14)
      VIEW_INDEXES.put(R.id.clItem, 15)
      VIEW_INDEXES.put(R.id.ivPlay, 16)
    }
  }
}
