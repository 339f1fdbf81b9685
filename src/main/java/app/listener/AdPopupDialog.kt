package app.listener

import ads.AdConfig
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.RecorderItemLayoutBinding
import base.BaseRecyclerAdapter
import com.google.android.gms.internal.ads.nm0
import base.RecyclerViewHolder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.RecordHeader
import com.voicerecoder.syleto.R
import java.util.Calendar

/**
 * The recorder list adapter (tab list, search results, folder detail). Items are recordings, and
 * RecordHeader rows when a list holds them; a recording starting a new day shows its own date
 * header. listener handles the row actions (nm0), menuRes is the row's popup menu.
 */
class AdPopupDialog(
    val context: Context,
    val menuRes: Int?,
    listener: Any,
    val adConfig: AdConfig,
    val isSearch: Boolean,
    val adPosition: Int? = null,
    val adFlags: Int = 0,
) : BaseRecyclerAdapter<Any?>(ArrayList()) {

    /** The folder screen hands a plain open-recording lambda; its rows then act through nm0 too. */
    val listener: Any = if (listener is Function1<*, *>) nm0(context, 2) else listener

    override fun getItemViewType(position: Int): Int = if (items[position] is RecordHeader) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val layout = if (viewType == 1) R.layout.recorder_header_item_layout else R.layout.recorder_item_layout
        return RecyclerViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder = onCreateViewHolder(parent!!, 0)

    override fun onBindViewHolder(holder: RecyclerViewHolder?, position: Int) {
        val item = items[position]
        if (item is RecordHeader) {
            val binding = holder!!.binding as ViewDataBinding
            binding.setVariable(10, item)
            binding.executePendingBindings()
            return
        }
        val recorder = item as Recorder
        val binding = holder!!.binding as RecorderItemLayoutBinding
        binding.setVariable(17, recorder)
        binding.adView.visibility = View.GONE
        // The day header shows above the first recording of each day (not in search results).
        val previous = items.getOrNull(position - 1) as? Recorder
        val newDay = previous == null || !sameDay(previous, recorder)
        binding.container6.visibility = if (!isSearch && newDay) View.VISIBLE else View.GONE
        if (!isSearch && newDay) {
            val header = RecordHeader(recorder.createdAt, items.count { it is Recorder && sameDay(it, recorder) })
            binding.label2.text = header.dateDes()
            binding.label1.text = header.sizeDes(binding.root.context)
        }
        binding.label6.text = recorder.formatTime(binding.root.context)
        // A locked recording (past the free quota) shows the premium mark.
        binding.root.findViewById<View>(R.id.ivPremium)!!.visibility = if (nm0.isLocked(recorder)) View.VISIBLE else View.GONE
        binding.container4.visibility = if (recorder.note.isBlank()) View.GONE else View.VISIBLE
        // The note is stored as JSON of its rich text (NoteDialogFragment); the row shows the text.
        binding.label5.text = recorder.spannableText(com.syleto.recorder.App.instance.gson)
        @Suppress("UNCHECKED_CAST")
        fun click(type: Int) = RecorderMenuHandler(type, recorder, this) as (View) -> Unit
        binding.container3.setOnClickListener(click(0))
        binding.icon5.setOnClickListener(click(1))
        binding.icon4.setOnClickListener(click(2))
        binding.label5.setOnClickListener(click(3))
        binding.icon3.setOnClickListener {
            RecorderFavoriteHandler(holder.bindingAdapterPosition, recorder, this)(it)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        binding.executePendingBindings()
    }

    private fun sameDay(first: Recorder, second: Recorder): Boolean {
        val a = Calendar.getInstance().apply { time = first.createdAt }
        val b = Calendar.getInstance().apply { time = second.createdAt }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
