/*
 * Binds a RecyclerView list whose row layout is fixed by the constructor's viewType. With 0 the
 * rows show banner images from String sources, loaded with Glide. Any other value shows IntroData
 * rows through data binding. Items are held as Any and cast when bound.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.syleto.recorder.model.model.IntroData
import com.voicerecoder.syleto.R
import com.google.firebase.storage.FirebaseStorage
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import app.databinding.ItemIntroViewBinding
import app.databinding2.ItemBannerLayoutBinding

/**
 * viewType is set once per adapter, not per position, so all rows of one instance share a layout
 * and every item must match that layout's expected type.
 */
class BannerIntroAdapter(val context: Context, val viewType: Int) : BaseRecyclerAdapter<Any>(ArrayList()) {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        val binding: ViewDataBinding
        when (viewType) {
            0 -> {
                binding = ItemBannerLayoutBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            }
            else -> {
                binding = ItemIntroViewBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            }
        }

        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder?, position: Int) {
        when (viewType) {
            0 -> {
                // This cast and the binding cast sit outside the try, so an item of the wrong type
                // throws instead of being printed.
                val item = items[position] as String
                val binding = holder?.binding as ItemBannerLayoutBinding
                try {
                    val v = binding.imageView
                    // "gs://" links point into Firebase Storage
                    if (item.startsWith("gs://")) {
                        val stRef = FirebaseStorage.getInstance().getReferenceFromUrl(item)
                        Glide.with(context)
                            .load(stRef)
                            .placeholder(R.drawable.loading_spinner)
                            .into(v)
                    } else {
                        Glide.with(context)
                            .load(item)
                            .placeholder(R.drawable.loading_spinner)
                            .into(v)
                    }

                } catch (e: Exception) {
                    // Errors from building the Storage reference or starting the Glide load are
                    // only printed, and binding of other rows carries on.
                    e.printStackTrace()
                }
            }
            else -> {
                val text = items[position] as IntroData
                val binding = holder?.binding as ItemIntroViewBinding
                // Sets binding variable id 11 to the item, then executePendingBindings applies it
                // now instead of on the next frame, so a recycled row does not briefly show its
                // old item.
                binding.setVariable(11, text)
                binding.executePendingBindings()
            }
        }
    }

}
