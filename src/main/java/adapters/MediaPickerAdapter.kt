/*
 * Serves three pickers from one adapter: cover images, premium plans and backgrounds. The
 * constructor overload, chosen by the source's type, fixes viewType and stores the source.
 * onCreateViewHolder and onBindViewHolder switch on viewType to inflate and fill the matching
 * layout, and click handlers cast source back to the type that set that viewType. Items must be
 * added after construction and must match the layout's model type.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.setting.listeners.BackgroundSource
import app.picker.SelectOnClickListener
import com.bumptech.glide.Glide
import com.syleto.recorder.App
import com.syleto.recorder.databinding.BackgroundItemLayoutBinding
import com.syleto.recorder.databinding.ChooseImageItemLayoutBinding
import com.syleto.recorder.databinding.ItemPremiumUpgradeItemLayoutBinding
import com.syleto.recorder.model.model.BackgroundIcon
import com.syleto.recorder.model.model.CoverIcon
import com.syleto.recorder.model.model.PremiumPriceData
import com.voicerecoder.syleto.R
import app.folder.ui.ChooseImageSource
import app.premium.listeners.PremiumSource
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import viewext.gone

/**
 * [viewType] is 0 for cover images, 1 for premium plans and 2 for backgrounds.
 */
class MediaPickerAdapter : BaseRecyclerAdapter<Any> {

    /**
     * Fixed by the constructor overload; onBindViewHolder and onCreateViewHolder both switch on it, so items
     * must hold only the matching model type or the casts throw.
     */
    val viewType: Int
    val context: Context
    /**
     * Held as Any; the click handlers cast it to the interface that matches viewType.
     */
    val source: Any

    /**
     * A BackgroundSource selects layout 2 (backgrounds).
     */
    constructor(context: Context, source: BackgroundSource) : super(ArrayList()) {
        this.viewType = 2
        this.context = context
        this.source = source
    }

    /**
     * A ChooseImageSource selects layout 0 (cover images).
     */
    constructor(context: Context, source: ChooseImageSource) : super(ArrayList()) {
        this.viewType = 0
        this.context = context
        this.source = source
    }

    /**
     * A PremiumSource selects layout 1 (premium plans).
     */
    constructor(context: Context, source: PremiumSource) : super(ArrayList()) {
        this.viewType = 1
        this.context = context
        this.source = source
    }

    override fun onBindViewHolder(binding: RecyclerViewHolder, position: Int) {
        val context = context
        when (viewType) {
            0 -> {
                val item = items[position] as CoverIcon
                (binding?.binding as ChooseImageItemLayoutBinding).apply {
                    // Glide receives the bitmap the cover produces for this context.
                    Glide.with(context).load(item.getBitmap(context)).into(icon)
                    // A named cover becomes the only selected one; the unnamed last cover picks
                    // an image instead.
                    icon.setOnClickListener {
                        if (item.name.isNotEmpty()) {
                            // Each cover's flag is set by comparing it with the clicked one. The
                            // whole list is then redrawn, since the previously selected row may be
                            // anywhere. The source is told about the cover in both branches.
                            items.forEach { (it as CoverIcon).isSelected = it == item }
                            notifyDataSetChanged()
                        }
                        (source as ChooseImageSource).onCoverSelected(item)
                    }
                    setVariable(6, item)
                    executePendingBindings()
                }
            }

            1 -> {
                val item = items[position] as PremiumPriceData
                // The checked or unchecked look comes only from the plan's flag; changing
                // selection is left to the source, which receives this adapter along with the
                // plan.
                val isSelected = item.isSelected
                (binding?.binding as ItemPremiumUpgradeItemLayoutBinding).apply {
                    if (isSelected) {
                        ivIcon.setImageResource(R.drawable.ic_checked_premium)
                        rootLayout.setBackgroundResource(R.drawable.bg_premium_selected)
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_unchecked_premium)
                        rootLayout.setBackgroundResource(R.drawable.bg_premium_unselected)
                    }
                    // The click passes the adapter itself, so the source can act on this list.
                    rootLayout.setOnClickListener { (source as PremiumSource).onPlanSelected(this@MediaPickerAdapter, item) }
                    setVariable(16, item)
                    executePendingBindings()
                }
            }

            else -> {
                val item = items[position] as BackgroundIcon
                (binding?.binding as BackgroundItemLayoutBinding).apply {
                    Glide.with(context).load(item.getBitmap(context)).into(thumbnail)
                    // The bound position goes into the listener along with the item, so it
                    // reflects the position at bind time.
                    thumbnail.setOnClickListener(SelectOnClickListener(position, item, this@MediaPickerAdapter))

                    // The badge is hidden on the first background and for premium users. For
                    // example, a non-premium user sees it at position 3 but not at position 0.
                    if (position == 0 || App.instance.isPremiumUser()) {
                        badgeIcon.gone()
                    } else {
                        badgeIcon.visibility = View.VISIBLE
                    }

                    setVariable(2, item)
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * The layout here must match the one the same viewType casts to in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        val context = context
        when (viewType) {
            0 -> {
                return RecyclerViewHolder(ChooseImageItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            1 -> {
                // The plan layout takes its inflater from the parent's context, while the other
                // two use the stored context.
                return RecyclerViewHolder(ItemPremiumUpgradeItemLayoutBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
            }

            else -> {
                return RecyclerViewHolder(BackgroundItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }
}
