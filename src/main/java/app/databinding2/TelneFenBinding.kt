/*
 * Binds a dialog layout to a TelneFenViewModel. setVariable(23) stores the view model and sets bit
 * 0x2. invalidateAll sets bit 0x4. A change in the observed field sets bit 0x1 through
 * onFieldChange. executeBindings swaps the flags to zero under the lock, reads the TelneFen held
 * in viewModel.viewState.value, and copies its name, descriptions, banners and a parsed tint color
 * into the views, falling back to null, false and 0 when any link in that chain is null.
 */
package app.databinding2

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.telnefen.model.TelneFen
import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel
import com.voicerecoder.syleto.R
import me.relex.circleindicator.CircleIndicator2

class TelneFenBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : TelneFenDialogBinding(
    null,
    root,
    bindings[8] as CircleIndicator2?,
    bindings[9] as AppCompatImageView?,
    bindings[7] as AppCompatImageView?,
    bindings[4] as RecyclerView?,
    bindings[1] as TextView?,
    bindings[3] as TextView?,
    bindings[5] as TextView?,
    bindings[2] as TextView?
) {
    /**
     * The initial -1 reads as pending until init calls invalidateAll, which replaces it with 4.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills ten slots: bound views by tag, and the four views in viewsWithIds by id.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.appNameView.tag = null
        this.rvTelneFen.tag = null
        this.tvStart.tag = null
        this.contentView.tag = null
        this.shortDescView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var innerDataColor: Int;
        var applyChangesValue: String?;
        var firstChallengeSetNameValue: String?;
        var applyChangesValueIsNotPresetsModified: Boolean;
        var applyChangesValueGallery: ArrayList<*>?;
        var firstChallengeSetOfferBreakdownWipeAllLabelValue: String?;
        var handoffAnalyticsProperties: Long;
        synchronized(this) {
            handoffAnalyticsProperties = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val telneFenViewModel: TelneFenViewModel? = this.viewModel
        // Mask 7 covers the field change, the view-model change and the full invalidation, so any
        // of them recomputes every value.
        val changedFlags: Long = handoffAnalyticsProperties and 7
        if (changedFlags != 0L) {
            val viewStateViewStateHolder: ObservableField<*>? =
                (if (null != telneFenViewModel) telneFenViewModel.viewState.value else null) as ObservableField<*>?
            updateRegistration(0, viewStateViewStateHolder)
            val viewStateViewStateHolderValue: TelneFen? =
                if (null != viewStateViewStateHolder) viewStateViewStateHolder.get() as TelneFen? else null
            if (viewStateViewStateHolderValue != null) {
                firstChallengeSetNameValue = viewStateViewStateHolderValue.appName
                applyChangesValue = viewStateViewStateHolderValue.shortDesc
                val color: String? = viewStateViewStateHolderValue.rawColor
                // A null rawColor is treated as empty, so it falls back to 0.
                val colorParse: String = color ?: ""
                var color2: Int
                try {
                    // For an 8-character value such as "#1234567", each "#" is replaced by "#0",
                    // giving "#01234567", which parseColor reads as ARGB with alpha 0x01. Any
                    // string that parseColor rejects gives 0, a transparent tint.
                    if (colorParse.isNotEmpty() == true) {
                        color2 = Color.parseColor(
                            if (colorParse.length == 8
                            ) colorParse.replace("#", "#0") else colorParse
                        )
                    } else {
                        color2 = 0
                    }
                } catch (e: Exception) {
                    color2 = 0
                }
                innerDataColor = color2
                applyChangesValueGallery = viewStateViewStateHolderValue.banners
                firstChallengeSetOfferBreakdownWipeAllLabelValue =
                    viewStateViewStateHolderValue.content
            } else {
                firstChallengeSetNameValue = null
                applyChangesValue = null
                innerDataColor = 0
                applyChangesValueGallery = null
                firstChallengeSetOfferBreakdownWipeAllLabelValue = null
            }
            // Traced: a short description of "" gives isEmpty true, negated to false (hidden),
            // while null leaves false, negated to true (visible).
            applyChangesValueIsNotPresetsModified = false
            if (applyChangesValue != null) {
                applyChangesValueIsNotPresetsModified = applyChangesValue.isEmpty()
            }
            // Only an empty short description hides the text; a missing one keeps it shown
            applyChangesValueIsNotPresetsModified = !applyChangesValueIsNotPresetsModified
        } else {
            firstChallengeSetNameValue = null
            applyChangesValue = null
            innerDataColor = 0
            applyChangesValueGallery = null
            firstChallengeSetOfferBreakdownWipeAllLabelValue = null
            applyChangesValueIsNotPresetsModified = false
        }
        if ((handoffAnalyticsProperties and 7) != 0L) {
            binding.BindingAdapters.setItems(this.rvTelneFen, applyChangesValueGallery)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, firstChallengeSetNameValue)
            // contentView's visibility follows the short-description flag, not its own content
            // text.
            binding.BindingAdapters.setVisible(this.contentView, applyChangesValueIsNotPresetsModified)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, firstChallengeSetOfferBreakdownWipeAllLabelValue)
            binding.BindingAdapters.setVisible(this.shortDescView, applyChangesValueIsNotPresetsModified)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescView, applyChangesValue)
            // The tint is set only on API 21 and above, and other versions keep their current
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvStart.setBackgroundTintList(ColorStateList.valueOf(innerDataColor))
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.mDirtyFlags != 0L }
    }

    public override fun invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 4 }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localFieldId2: Any?, localFieldId3: Int): Boolean {
        when (localFieldId) {
            // Only a change reported with property id 0 (the whole field) marks the view state
            // dirty. Other ids return false and trigger no rebind.
            0 -> return if (localFieldId3 != 0) {
                false
            } else {
                synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x1.toLong() }
                true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled: Boolean = true
        if (23 == variableId) {
            this.viewModel = variable as TelneFenViewModel?
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x2.toLong() }
            // notifyPropertyChanged and requestRebind let observers of this binding and the
            // pending-bind scheduler pick up the new view model.
            this.notifyPropertyChanged(23)
            super.requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Maps view ids to binding slots 6–9, which init leaves untouched. Slot 6 is mapped but is
         * not passed to the superclass.
         */
        val viewsWithIds: SparseIntArray?

        init {
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.llHeader, 6)
            viewsWithIds.put(R.id.ivLogo, 7)
            viewsWithIds.put(R.id.indicator, 8)
            viewsWithIds.put(R.id.ivClose, 9)
        }
    }
}
