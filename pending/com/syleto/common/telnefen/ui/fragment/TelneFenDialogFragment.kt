/*
 * Shows an intro dialog with an image, taken from data the view model reads from its arguments,
 * above a horizontal paged list with a page indicator. initView sizes the dialog, wires the
 * buttons and loads the image, then builds the list, its snapping and the indicator. Without data,
 * only the close button responds and no image is loaded.
 */
package com.syleto.common.telnefen.ui.fragment

import adapter.IntroAppAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.v_2
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.syleto.common.telnefen.ui.viewmodel.TelneFenViewModel
import com.syleto.core.ui.base.TMVVMDialogFragment
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentIntroAppDialogBinding
import utils.ScreenUtils

@AndroidEntryPoint
class TelneFenDialogFragment :
    TMVVMDialogFragment<FragmentIntroAppDialogBinding, TelneFenViewModel>(
        TelneFenViewModel::class
    ) {
    /**
     * Always English, whatever language code is stored in preferences.
     */
    override fun getLanguageCode(): String {
        return "en"
    }

    @Suppress("DEPRECATION")
    override fun initView() {
        // Width is the screen width minus a dimension resource, e.g. a 1080 px screen and a 144 px
        // dimension give 936 px; height follows the content.
        setSize(
            width = ScreenUtils.width(
                context = requireActivity()
            ) - resources.getDimension(R.dimen.dp_48).toInt(),
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.apply {
            closeButton.setOnClickListener { dismiss() }
            viewModel.telneFenData.get()?.let { param ->
                nextButton.setOnClickListener { dismiss() }
                try {
                    if (param.imageUrl.startsWith("gs://")) {
                        Glide.with(requireContext())
                            .load(
                                Firebase.storage
                                    .getReferenceFromUrl(param.imageUrl)
                            )
                            .placeholder(R.drawable.loading_spinner)
                            .into(imageView)
                    } else {
                        Glide.with(requireContext())
                            .load(param.imageUrl)
                            .placeholder(R.drawable.loading_spinner)
                            .into(imageView)
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while the request is set up, such as a malformed
                    // storage address, land here; load failures that happen later are not caught.
                    e.printStackTrace()
                }

            }
            val adapter = IntroAppAdapter(requireContext())
            recyclerView.adapter = adapter
            recyclerView.layoutManager = object : LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL, false
            ) {
                // Each page takes a fixed share of the list width so the next one peeks in
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // Each child's width is forced during this check, e.g. a 1200 px wide list
                    // gives 1000 px pages; returning true accepts the params as they now are.
                    lp?.width = (width / 1.2).toInt()
                    return true
                }
            }

            val snapHelper: SnapHelper = v_2()
            snapHelper.attachToRecyclerView(recyclerView)
            // The indicator is given the same snap helper that pages the list.
            indicator.attachToRecyclerView(recyclerView, snapHelper)

            // Keeps the indicator's page count in step with the adapter's data changes.
            adapter.registerAdapterDataObserver(indicator.adapterDataObserver)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_intro_app_dialog

}
