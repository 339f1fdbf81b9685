/*
 * Wraps a search field. setupViews attaches a text watcher and an editor action listener, both
 * given the binding and this view, ties the root's selected state to the field's focus, and lets
 * the search icon focus the field. setIcon and setText let callers change the clear icon and the
 * text from outside.
 */
package com.syleto.recorder.ui.main.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.voicerecoder.syleto.R
import app.databinding.SearchBinding
import app.search.SearchEditorListener
import search.SearchListener
import app.search.SearchTextWatcher
import base.BaseBindingView

class SearchView(context: Context, attrs: AttributeSet?) : BaseBindingView(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.item_search_view
    }

    val searchBinding: SearchBinding
        get() = binding as SearchBinding

    var listener: SearchListener? = null

    override fun setupViews() {
        val binding = searchBinding
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.root.isSelected = hasFocus
        }
        binding.edtSearch.setOnEditorActionListener(
            SearchEditorListener(binding, this)
        )

        binding.ivSearch.setOnClickListener {
            binding.edtSearch.requestFocus()
        }
    }

    fun setIcon(bitmap: Bitmap?) {
        if (bitmap != null) {
            searchBinding.ivClear.setImageBitmap(bitmap)
            // Clearing the tint shows the bitmap in its own colours.
            searchBinding.ivClear.imageTintList = null
        } else {
            searchBinding.ivClear.setImageBitmap(null)
            searchBinding.ivClear.setImageResource(R.drawable.ic_search)
        }
    }

    fun setText(text: String) {
        // Setting the text this way also fires the attached SearchTextWatcher, as any text change
        // does.
        searchBinding.edtSearch.setText(text)
    }
}
