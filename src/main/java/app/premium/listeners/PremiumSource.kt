package app.premium.listeners

import adapters.MediaPickerAdapter
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.model.model.PremiumPriceData
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment

/** The premium screen's plan list: [upgradeView] holds the list, one plan of it is selected. */
class PremiumSource(val fragment: PremiumDialogFragment, val upgradeView: ViewDataBinding) {
    /** Selects [plan] alone and redraws the list. */
    fun onPlanSelected(adapter: MediaPickerAdapter, plan: PremiumPriceData) {
        adapter.items.filterIsInstance<PremiumPriceData>().forEach { it.isSelected = it == plan }
        adapter.notifyDataSetChanged()
    }
}
