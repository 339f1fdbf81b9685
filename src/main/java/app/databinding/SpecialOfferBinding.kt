/*
 * Binds a special-offer layout to a SpecialOfferViewModel, copying its title, price and
 * description strings into three text views and striking through one of them. Each string is an
 * ObservableField registered in its own slot, 0, 1 or 2. A change to one ORs a bit into
 * _dirtyFlags through onFieldChange, while setVariable sets the view-model bit 0x8 and
 * invalidateAll sets the full-refresh bit 0x10. executeBindings takes and clears the bits under
 * the lock, then re-reads and re-sets only the fields whose own bit, the view-model bit or the
 * full-refresh bit is present.
 */
package app.databinding

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import com.voicerecoder.syleto.R

/**
 * Slots 10 and 9 match ivClose and tvTryItNow in sViewsWithIds; slot 3 becomes titleText.
 */
class SpecialOfferBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : SpecialOfferBindingBase(null, root, bindings[10] as AppCompatImageView, bindings[3] as
    TextView, bindings[9] as TextView) {
  /**
   * Begins with every bit set and is replaced by 0x10 when init calls invalidateAll.
   */
  @JvmField
  var _dirtyFlags: Long = -1L

  @JvmField
  val priceView: TextView

  @JvmField
  val originalPriceView: TextView

  /**
   * mapBindings fills 11 slots from the view tree, with sViewsWithIds naming the views found by
   * plain id.
   */
  constructor(root: View) : this(root,
      ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds))

  /**
   * The tags on the root layout and bound text views are cleared, the binding is stored on the
   * root view, and a full first pass is scheduled.
   */
  init {
    (bindings[0] as LinearLayoutCompat).setTag(null)
    priceView = bindings[1] as TextView
    priceView.setTag(null)
    originalPriceView = bindings[2] as TextView
    originalPriceView.setTag(null)
    titleText.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // A change that arrives during the pass sets a bit for the next pass, because the snapshot and
    // reset are done together under the lock.
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    var vmTitleState: String? = null
    var vmPriceState: String? = null
    var vmDescriptionState: String? = null
    val viewModel = this.mViewModel
    // 0x1f is any of the five bits. Each inner mask pairs one field bit with 0x8 and 0x10, for
    // example 0x1a = 0x2 | 0x8 | 0x10 for the price.
    if ((dirtyFlags and 0x1fL) != 0L) {
      if ((dirtyFlags and 0x19L) != 0L) {
          val titleState = viewModel?.titleState
          updateRegistration(0, titleState)
          // A null view model or field leaves the text null, and that null is still passed to the
          // view.
          vmTitleState = titleState?.get()
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
          val priceState = viewModel?.priceState
          updateRegistration(1, priceState)
          vmPriceState = priceState?.get()
      }
      if ((dirtyFlags and 0x1cL) != 0L) {
          val descriptionState = viewModel?.descriptionState
          updateRegistration(2, descriptionState)
          vmDescriptionState = descriptionState?.get()
      }
    }
    // priceView receives the description string. A change to priceState alone sets 0x2, which
    // matches only 0x1a, so only originalPriceView is rewritten.
    if ((dirtyFlags and 0x1cL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, vmDescriptionState)
    }
    if ((dirtyFlags and 0x1aL) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, vmPriceState)
    }
    // Applied only on a full pass (0x10). OR-ing keeps the view's other paint flags, and the flag
    // stays on the view when later passes change only its text.
    if ((dirtyFlags and 0x10L) != 0L) {
        // Strike through the original price
        this.originalPriceView.paintFlags = this.originalPriceView.paintFlags or
            Paint.STRIKE_THRU_TEXT_FLAG
    }
    if ((dirtyFlags and 0x19L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTitleState)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Overwrites the bits with 0x10 alone, which every mask contains, so all three texts and the
   * strike-through are applied in the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 0x10L
    }
    requestRebind()
  }

  /**
   * Slot numbers match the updateRegistration calls: 0 title, 1 price, 2 description. Other slots
   * return false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeVmTitleState(`object` as ObservableField<String?>?, fieldId)
      1 -> onChangeVmPriceState(`object` as ObservableField<String?>?, fieldId)
      2 -> onChangeVmDescriptionState(`object` as ObservableField<String?>?, fieldId)
      else -> false
    }
  }

  // fieldId 0 stands for BR._all (any property changed)
  private fun onChangeVmTitleState(ViewModelTitleState: ObservableField<String?>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * Marks 0x2, which re-reads the price and rewrites only originalPriceView.
   */
  private fun onChangeVmPriceState(ViewModelPriceState: ObservableField<String?>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Marks 0x4, which re-reads the description and rewrites priceView.
   */
  private fun onChangeVmDescriptionState(ViewModelDescriptionState: ObservableField<String?>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * For id 23 the view model is stored and 0x8 is set, so all three fields are re-read and
   * re-registered from it in the next pass. Other ids return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      // 23 is the id of the viewModel variable
      23 -> {
        this.mViewModel = variable as SpecialOfferViewModel?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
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

  companion object {
    /**
     * Maps layout ids of views found by plain id to slots; slots 9 and 10 are the ones handed to
     * the base class.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()
    init {
        sViewsWithIds?.put(R.id.guideline, 4)
        sViewsWithIds?.put(R.id.ctContent, 5)
        sViewsWithIds?.put(R.id.tvTitle, 6)
        sViewsWithIds?.put(R.id.ctPrice, 7)
        sViewsWithIds?.put(R.id.llDiscount, 8)
        sViewsWithIds?.put(R.id.tvTryItNow, 9)
        sViewsWithIds?.put(R.id.ivClose, 10)
    }
  }

}
