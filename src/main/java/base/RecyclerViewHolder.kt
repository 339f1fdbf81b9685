package base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row holder that keeps the binding of its row. */
open class RecyclerViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
