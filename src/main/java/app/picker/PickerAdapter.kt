/*
 * Adapter for two single-choice pickers, audio formats and languages, where mode fixes the row
 * layout, item type and callback. Each row's click handler clears the previous selection in items,
 * then reports the clicked item with the index that indexOf finds at click time rather than the
 * bound position.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import com.syleto.recorder.model.model.AudioFormatItem
import com.syleto.recorder.model.model.LanguageItem
import com.voicerecoder.syleto.R
import settings.FormatSource
import databinding.ItemFormatPickerLayoutBinding
import databinding.ItemLanguageLayoutBinding

/**
 * mode decides the row layout and how source is cast: 0 for FormatSource, 1 for
 * LanguageSelectListener. The primary constructor is private, so mode and the source type
 * always match.
 */
class PickerAdapter private constructor(
    private val mode: Int,
    private val source: Any
) : BaseRecyclerAdapter<Any>(ArrayList()) {

    constructor(source: LanguageSelectListener) : this(1, source)

    constructor(source: FormatSource) : this(0, source)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = items[position] as AudioFormatItem
                val binding = holder?.binding as ItemFormatPickerLayoutBinding
                binding.clRoot.setOnClickListener {
                    // Only the first selected format is cleared, and unlike the language branch
                    // the clicked format is not flagged here.
                    val selects = items.filterIsInstance<AudioFormatItem>().filter { it.isSelected }
                    if (selects.iterator().hasNext()) {
                        selects[0].isSelected = false
                    }
                    (source as FormatSource).onSelectItem(items.indexOf(item), item)
                }
                binding.setVariable(9, item)
            }
            else -> {
                val item = items[position] as LanguageItem
                val binding = holder?.binding as ItemLanguageLayoutBinding
                val context = holder!!.itemView.context
                binding.rootLayout.setOnClickListener {
                    // Example: A selected, B, C; clicking C clears A, flags C and calls
                    // onLanguageSelected(C, 2). If two items were flagged, only the first is
                    // cleared. No notify call is made here.
                    val selects = items.filterIsInstance<LanguageItem>().filter { it.isSelected }
                    if (selects.iterator().hasNext()) {
                        selects[0].isSelected = false
                    }
                    item.isSelected = true
                    (source as LanguageSelectListener).onLanguageSelected(item, items.indexOf(item))

                }

                // The check icon's bitmap comes from the item on every bind, using the row's
                // context.
                binding.checkIcon.setImageBitmap(item.getBitmap(context))

                binding.setVariable(12, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {

        // mode decides the inflated layout, and that layout must match the binding cast in
        // onBindViewHolder for the same mode.
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent?.context)
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding =
                    DataBindingUtil.inflate<ItemFormatPickerLayoutBinding>(
                        inflater,
                        R.layout.item_format_picker_layout,
                        parent,
                        false
                    )

                return RecyclerViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent?.context)
                val binding =
                    DataBindingUtil.inflate<ItemLanguageLayoutBinding>(
                        inflater,
                        R.layout.item_language_layout,
                        parent,
                        false
                    )

                return RecyclerViewHolder(binding)
            }
        }
    }
}
