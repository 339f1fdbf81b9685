/*
 * Binds one PremiumPriceData item to a price row. It sets the texts for title, price, monthly
 * price, banner and trial end, and chooses visibility flags from the item's SubscriptionPeriod and
 * from which optional strings are non-null. The item arrives only through setVariable, and nothing
 * is registered for observation. So onFieldChange always returns false, and the row updates only
 * after setVariable or invalidateAll; later changes inside the same item are not picked up.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.model.model.PremiumPriceData
import com.syleto.recorder.model.model.SubscriptionPeriod
import com.voicerecoder.syleto.R

class PremiumItemBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : com.syleto.recorder.databinding.ItemPremiumUpgradeItemLayoutBinding(
    null,
    view,
    bindings[9] as ConstraintLayout,
    bindings[11] as AppCompatImageView,
    bindings[8] as TextView,
    bindings[5] as TextView,
    bindings[7] as TextView,
    bindings[1] as TextView
) {

    /**
     * Twelve slots are mapped; slots 9 to 11 are found by view id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewIdIndex))

    /**
     * Dirty bits are 0x1 when the item is set and 0x2 for a full refresh. The field holds every
     * bit until init's invalidateAll sets 0x2.
     */
    var mDirtyFlags: Long = -1L
    val tvBadge: TextView
    val tvBanner: TextView
    val tvTrialEnds: TextView
    val clYearly: ConstraintLayout

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        tvBadge = bindings[2] as TextView
        tvBadge.setTag(null)
        tvBanner = bindings[3] as TextView
        tvBanner.setTag(null)
        tvTrialEnds = bindings[4] as TextView
        tvTrialEnds.setTag(null)
        clYearly = bindings[6] as ConstraintLayout
        clYearly.setTag(null)
        tvTitle.setTag(null)
        tvSubtitle.setTag(null)
        tvTime.setTag(null)
        tvDetail.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are taken and cleared under the lock, so an item set during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var itemTitle: String? = null
        var itemPrice: String? = null
        var itemTrialEnds: String? = null
        var itemBanner: String? = null
        var itemMonthlyPrice: String? = null
        var itemTypeYearly = false
        var itemTypeLifetime = false
        var itemTypeNotLifetime = false
        var itemTypeNotYearly = false
        var itemHasTrialEnds = false
        var itemHasMonthlyPrice = false
        val item = item
        // Either bit recomputes every value; there is no finer split by field.
        val compute = (dirtyFlags.and(3L)) != 0L
        if (compute) {
            var itemType: SubscriptionPeriod? = null
            // A null item leaves every text null and the type null, which is neither YEARLY nor
            // LIFETIME. The badge and subtitle flags then become true, and the banner, yearly
            // block, trial and monthly flags false.
            if (item != null) {
                // read item.title
                itemTitle = item.title
                // read item.price
                itemPrice = item.price
                // read item.type
                itemType = item.type
                // read item.trialEnds
                itemTrialEnds = item.trialEnds
                // read item.banner
                itemBanner = item.banner
                // read item.monthlyPrice
                itemMonthlyPrice = item.monthlyPrice
            }
            // read item.type == YEARLY
            itemTypeYearly = itemType === SubscriptionPeriod.YEARLY
            // read item.type == LIFETIME
            itemTypeLifetime = itemType === SubscriptionPeriod.LIFETIME
            // read item.type != LIFETIME
            itemTypeNotLifetime = itemType !== SubscriptionPeriod.LIFETIME
            // read item.type != YEARLY
            itemTypeNotYearly = itemType !== SubscriptionPeriod.YEARLY
            // read item.trialEnds != null
            itemHasTrialEnds = itemTrialEnds != null
            // read item.monthlyPrice != null
            itemHasMonthlyPrice = itemMonthlyPrice != null
        }
        // Example: a YEARLY item with a monthlyPrice and no trialEnds passes true for tvBadge,
        // clYearly and tvTitle, and false for tvBanner, tvTrialEnds and tvSubtitle.
        if (compute) {
            binding.BindingAdapters.setVisible(tvBadge, itemTypeNotLifetime)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvBanner, itemBanner)
            binding.BindingAdapters.setVisible(tvBanner, itemTypeLifetime)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTrialEnds, itemTrialEnds)
            binding.BindingAdapters.setVisible(tvTrialEnds, itemHasTrialEnds)
            binding.BindingAdapters.setVisible(clYearly, itemTypeYearly)
            // tvTitle carries monthlyPrice rather than the title; the title goes to tvDetail, and
            // price goes to both tvSubtitle and tvTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, itemMonthlyPrice)
            binding.BindingAdapters.setVisible(tvTitle, itemHasMonthlyPrice)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSubtitle, itemPrice)
            binding.BindingAdapters.setVisible(tvSubtitle, itemTypeNotYearly)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTime, itemPrice)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDetail, itemTitle)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside mask 3, so the first pass binds every view.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 16 is accepted: it stores the item, sets 0x1, notifies listeners and schedules a
        // rebind. Other ids return false.
        if (16 == variableId) {
            item = variable as PremiumPriceData?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(16)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable is registered with updateRegistration, so no local field change is ever
        // handled.
        return false
    }

    companion object {
        val sViewIdIndex: SparseIntArray? = SparseIntArray().apply {
            // These ids map to slots 9 to 11; slots 9 and 11 are cast for the parent constructor.
            put(R.id.clPremium, 9)
            put(R.id.llItem, 10)
            put(R.id.ivChecked, 11)
        }
    }
}
