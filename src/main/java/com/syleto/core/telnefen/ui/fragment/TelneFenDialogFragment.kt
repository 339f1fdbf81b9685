/*
 * Shows a sized dialog for a TelneFen item. It has a close button, a start button that opens the
 * item's link or store page, a logo image, and a horizontal banner list that snaps one page at a
 * time with a matching indicator. setupView reads the TelneFen from the view model's current
 * state, which must be an ObservableField holding a TelneFen or null, and wires everything in one
 * pass.
 */
package com.syleto.core.telnefen.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.adapter.BannerIntroAdapter
import app.databinding2.TelneFenDialogBinding
import app.util.KeyboardUtils.Companion.getWindowWidth
import app.telnefen.model.TelneFen
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TelneFenDialogFragment :
    Hilt_TelneFenDialogFragment<TelneFenDialogBinding, TelneFenViewModel>(TelneFenViewModel::class) {

    override val currentLanguage: String get() = "en"

    override val countryCode: String get() = ""

    override fun getLayoutId(): Int = R.layout.fragment_intro_app_dialog

    override fun setupView() {
        // The width is the window width minus dp_48 in pixels, and the height wraps its content.
        // For example, a 1080 px window with the dimension at 144 px gives a 936 px dialog.
        setDialogSize(
            getWindowWidth(requireActivity()) - requireContext().resources.getDimension(R.dimen.dp_48)
                .toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }

            // If telneFen is null, the start button gets no click handler and no logo is loaded.
            val telneFen = (viewModel.viewState.value as androidx.databinding.ObservableField<*>).get() as TelneFen?
            telneFen?.let {
                val background = it.logo
                tvStart.setOnClickListener { _ ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val link = it.linkUrl
                        when {
                            link == null || link.isEmpty() -> intent.data = getPlayStoreUri(it.packageName.orEmpty())
                            it.linkUrl.isNullOrEmpty() || link.startsWith("http") -> intent.data =
                                Uri.parse(link)
                            else -> intent.data = Uri.parse("http://$link")
                        }
                        requireContext().startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                }
                try {
                    if (background.startsWith("gs://")) {
                        val storageRef =
                            Firebase.storage.getReferenceFromUrl(background)
                        Glide.with(requireContext())
                            .load(storageRef)
                            .placeholder(R.drawable.loading_spinner)
                            .into(ivImage)
                    } else {
                        Glide.with(requireContext())
                            .load(background)
                            .placeholder(R.drawable.loading_spinner)
                            .into(ivImage)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            // Every child passed through checkLayoutParams is forced to the list width divided by
            // 1.2, so a 900 px list gets 750 px pages. Returning true accepts any params.
            val indicationLinearLayoutManager = object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
                @Override
                override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams?): Boolean {
                    layoutParams?.width = (width / 1.2).toInt()
                    return true
                }
            }

            val adapter = BannerIntroAdapter(requireContext(), 0)
            rvTelneFen.adapter = adapter
            val pagerSnapHelper: SnapHelper = PagerSnapHelper()
            rvTelneFen.layoutManager = indicationLinearLayoutManager
            // The indicator receives the same snap helper that pages the list, and the registered
            // adapter observer keeps it informed of data changes.
            pagerSnapHelper.attachToRecyclerView(rvTelneFen)
            indicatorAds.attachToRecyclerView(rvTelneFen, pagerSnapHelper)
            adapter.registerAdapterDataObserver(indicatorAds.adapterDataObserver)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

/** The store page of an app, by its package name. */
private fun getPlayStoreUri(packageName: String): Uri = Uri.parse("market://details?id=$packageName")
