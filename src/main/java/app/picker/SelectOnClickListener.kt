/*
 * Handles taps on a single-choice list of either background icons (mode 0) or sound-quality items
 * (mode 1), chosen by which constructor ran. In both modes a premium-only option tapped by a
 * non-premium user goes straight to the callback, and the selection is left as it is. Otherwise,
 * if the item is not yet selected, the code finds the first selected index and the clicked item's
 * index, rewrites the flags so only matching items are selected, refreshes both rows and then
 * fires the callback.
 */
package app.picker

import android.view.View
import base.BaseRecyclerAdapter
import biometric.BillingManager
import com.syleto.recorder.model.model.BackgroundIcon
import adapters.MediaPickerAdapter
import quality.SelectableItem
import quality.SoundQuality
import quality.SoundQualityAdapter
import quality.SoundQualityItem
import settings.BackgroundSelectListener
import app.analytics.BottomSheetItem

class SelectOnClickListener : View.OnClickListener {

    /**
     * Each constructor sets these fields once, and mode tells onClick which concrete types to cast
     * item and adapter back to.
     */
    private val position: Int
    private val adapter: BaseRecyclerAdapter<*>
    private val item: BottomSheetItem
    private val mode: Int

    constructor(position: Int, item: BackgroundIcon, adapter: MediaPickerAdapter) {
        mode = 0
        this.position = position
        this.item = item
        this.adapter = adapter
    }

    constructor(item: SelectableItem, adapter: SoundQualityAdapter, position: Int) {
        this.mode = 1
        this.item = item
        this.adapter = adapter
        this.position = position
    }

    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                val mItem = item as BackgroundIcon
                val mAdapter = adapter as MediaPickerAdapter
                val mPosition = position

                val source = mAdapter.source
                // Position 0 takes the selection path for everyone; any other position tapped by a
                // non-premium user only reaches the listener, with no change to the selection.
                if (mPosition != 0 && !BillingManager.getApp().isPremiumUser()) {
                    (source as BackgroundSelectListener).onBackgroundSelected(mItem, mPosition)
                } else {
                    if (!mItem.isSelected) {

                        // Example with unique names: [X selected, Y, Z], and a premium user taps Z
                        // at 2. The old index is 0 and the current index is 2, so X is cleared, Z
                        // is set, rows 0 and 2 are refreshed, and onBackgroundSelected(Z, 2)
                        // follows.
                        var oldSelectedIndex = -1
                        for (index in mAdapter.items.indices) {
                            val item = mAdapter.items[index]
                            val obj = (item as BackgroundIcon)
                            if (obj.isSelected) {
                                oldSelectedIndex = index
                                break
                            }
                        }

                        var currentSelectIndex = -1
                        // The clicked icon is looked up by name, so the first icon with that name
                        // wins.
                        for (index in mAdapter.items.indices) {
                            val item = mAdapter.items[index]
                            val obj = (item as BackgroundIcon)
                            if (obj.name == mItem.name) {
                                currentSelectIndex = index
                                break
                            }
                        }

                        // Equal indices mean the first icon with this name is already selected, or
                        // neither search found anything; nothing changes then.
                        if (oldSelectedIndex == currentSelectIndex) {
                            return
                        }

                        // Every icon whose name equals the clicked one's becomes selected, and all
                        // others are cleared.
                        for (item in mAdapter.items) {
                            val obj = item as BackgroundIcon
                            if (mItem.name == obj.name) {
                                obj.isSelected = true
                            } else {
                                obj.isSelected = false
                            }
                        }

                        adapter.notifyItemChanged(oldSelectedIndex)
                        adapter.notifyItemChanged(currentSelectIndex)

                        (source as BackgroundSelectListener).onBackgroundSelected(mItem, mPosition)
                    }
                }
            }
            else -> {
                val mItem = item as SelectableItem
                val mAdapter = adapter as SoundQualityAdapter
                val mPosition = position

                val callback = mAdapter.listener
                // This cast throws ClassCastException if the SelectableItem is not a
                // SoundQualityItem.
                val itemSq: SoundQuality = (mItem as SoundQualityItem).quality

                // HI_FI is the premium-only quality here. listener may be null, and in that case
                // the tap does nothing.
                if (itemSq == SoundQuality.HI_FI && !BillingManager.getApp().isPremiumUser()) {
                    callback?.selectQuality(mItem, mPosition)
                } else {
                    // An adapter that is not selectable ignores every tap except the locked HI_FI
                    // case above.
                    if (mAdapter.selectable) {
                        val sqItem = mItem as SoundQualityItem
                        if (!sqItem.isSelected) {
                            var oldSelectedIndex = -1
                            for (index in mAdapter.items.indices) {
                                val item = mAdapter.items[index]
                                val obj = (item as SoundQualityItem)
                                if (obj.isSelected) {
                                    oldSelectedIndex = index
                                    break
                                }
                            }

                            var currentSelectIndex = -1
                            for (index in mAdapter.items.indices) {
                                val item = mAdapter.items[index]
                                val obj = (item as SoundQualityItem)
                                // Rows are matched by quality here, not by name, so every item
                                // with that quality ends up selected.
                                if (obj.quality == itemSq) {
                                    currentSelectIndex = index
                                    break
                                }
                            }

                            if (oldSelectedIndex == currentSelectIndex) {
                                return
                            }

                            mAdapter.items.forEach {
                                val iItem = (it as SoundQualityItem)
                                iItem.isSelected =
                                    (itemSq == iItem.quality)
                            }

                            adapter.notifyItemChanged(oldSelectedIndex)
                            adapter.notifyItemChanged(currentSelectIndex)

                            callback?.selectQuality(mItem, mPosition)
                        }
                    }
                }
            }
        }
    }
}
