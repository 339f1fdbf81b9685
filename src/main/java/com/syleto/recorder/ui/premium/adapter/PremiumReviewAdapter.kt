package com.syleto.recorder.ui.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import com.syleto.recorder.model.model.PremiumReviewData
import com.voicerecoder.syleto.R

/** The user reviews of the premium screen's carousel, one item_premium_review_item_layout row each. */
class PremiumReviewAdapter : BaseRecyclerAdapter<PremiumReviewData>(ArrayList()) {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context), R.layout.item_premium_review_item_layout, parent, false
        )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val binding = holder.binding as ViewDataBinding
        // 16 is the generated id of the row's ratingFeedback variable
        binding.setVariable(16, items[position])
        binding.executePendingBindings()
    }
}
