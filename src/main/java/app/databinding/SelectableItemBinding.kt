/*
 * Binds a colour choice card to a CardModelHolder using three stacked CardViews and an icon.
 * Setting the model sets bit 0 and invalidateAll sets bit 1. executeBindings takes and clears
 * those bits under the lock, reads isMore and isSelected, and derives from them which views to
 * show and the two card background colours. isMore swaps the three cards for iconView. isSelected
 * turns the outer card from transparent to gray333333 and the middle card from the model's colour
 * to transparent.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.voicerecoder.syleto.R
import app.colorpicker.CardModelHolder

public class SelectableItemBinding private constructor(view: View, bindings: Array<Any?>) : CardsBinding(
    null,
    view,
    bindings[3] as CardView,
    bindings[2] as CardView,
    bindings[4] as AppCompatImageView,
    bindings[1] as CardView
) {
  // bit 0: card model changed, bit 1: everything invalidated
  var mDirtyFlags: Long = -1

  init {
    this.cardThird.setTag(null)
    this.cardFirst.setTag(null)
    this.iconView.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.cardSecond.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * With no ID map, all five views are found by their binding tags, which init then clears.
   */
  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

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
    if (3 == variableId) {
      this.mModel = variable as CardModelHolder?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(3)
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
    val cardModel = this.mModel
    var selectedColor: Int = 0
    var cardModelChecked: Boolean = false
    var cardModelIsSelect: Boolean = false
    var notChecked: Boolean = false
    var wrapperColor: Int = 0

    if ((flag and 0x3L) != 0L) {
      if (cardModel != null) {
        cardModelChecked = cardModel.isMore()
        // read cardModel.isSelected
        cardModelIsSelect = cardModel.isSelected
      }
      if ((flag and 0x3L) != 0L) {
        if (cardModelIsSelect) {
          flag = flag or 0x8L or 0x20L
        }
        else {
          flag = flag or 0x4L or 0x10L
        }
      }
      // For example, a model with isMore true makes notChecked false, so all three cards are
      // passed false to setVisible and iconView is passed true.
      notChecked = !cardModelChecked
      // read cardModel.isSelected ? @color/gray333333 : @color/transparent
      wrapperColor = ViewDataBinding.getColorFromResource(this.cardThird, if (cardModelIsSelect) R.color.gray333333 else R.color.transparent)
    }
    // the model's own color is only read when the card is not selected
    val cardModelColor: Int = if ((flag and 0x10L) != 0L && cardModel != null) cardModel.color else 0
    // For an unselected model with colour c, cardSecond gets c and cardThird gets transparent; for
    // a selected one, cardSecond gets transparent and cardThird gets gray333333. A null model
    // binds as unselected with colour 0.
    if ((flag and 0x3L) != 0L) {
      selectedColor = if (cardModelIsSelect) ViewDataBinding.getColorFromResource(this.cardSecond, android.R.color.transparent) else cardModelColor
    }
    if ((flag and 0x3L) != 0L) {
      binding.BindingAdapters.setVisible(this.cardThird, notChecked)
      this.cardThird.setCardBackgroundColor(wrapperColor)
      binding.BindingAdapters.setVisible(this.cardFirst, notChecked)
      binding.BindingAdapters.setVisible(this.iconView, cardModelChecked)
      binding.BindingAdapters.setVisible(this.cardSecond, notChecked)
      this.cardSecond.setCardBackgroundColor(selectedColor)
    }
  }
}
