/*
 * Binds one language row to a LanguageItem set through variable id 12. The item is a plain
 * variable with no observable registered, so changes reach the views only through setVariable or
 * invalidateAll, which set bit 1 or bit 2 and request a rebind. executeBindings then shows
 * flagIcon when the item is selected and puts its language name into nameText.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.model.model.LanguageItem
import com.voicerecoder.syleto.R

class LanguageItemBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : databinding.ItemLanguageLayoutBinding(null,
    root, bindings[3] as ConstraintLayout,
    bindings[4] as AppCompatImageView, bindings[2] as AppCompatImageView,
    bindings[1] as TextView) {
  // Dirty bits: 1 languageItem, 2 rebind everything.
  @JvmField
  var mDirtyFlags: Long = -1L

  init {
    flagIcon.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    nameText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds))

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var languageItemSelected: Boolean = false
    var languageItemLanguageName: String? = null
    val languageItem = this.mLanguageItem
    // Mask 0x3 covers a new item (1) and a full rebind (2). A null item leaves selected false and
    // the name null, so the icon is hidden and the text is cleared.
    if((dirtyFlags and 0x3L) != 0L) {
      if(languageItem != null) {
        languageItemLanguageName = languageItem.languageName
        languageItemSelected = languageItem.isSelected
      }
    }
    if((dirtyFlags and 0x3L) != 0L) {
      binding.BindingAdapters.setVisible(this.flagIcon, languageItemSelected)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, languageItemLanguageName)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  /**
   * Nothing is registered for observation, so there is never a field change to handle.
   */
  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val handled: Boolean
    // Only variable id 12 is accepted; other ids return false without touching the flags.
    if(12 == variableId) {
      mLanguageItem = variable as LanguageItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      notifyPropertyChanged(12)
      requestRebind()
      handled = true
    }
    else {
      handled = false
    }
    return handled
  }

  companion object {
    @JvmField
    val viewIds: SparseIntArray = SparseIntArray().apply {
      // Five slots in all; these two ids have fixed slots 3 and 4, which the primary constructor
      // casts by index.
      put(R.id.ctContainer, 3)
      put(R.id.ivLanguage, 4)
    }
  }
}
