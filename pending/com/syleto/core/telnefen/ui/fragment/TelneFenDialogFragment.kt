package com.syleto.core.telnefen.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.f0_2
import androidx.recyclerview.widget.o1_2
import androidx.recyclerview.widget.v0_2
import app.adapter.BannerIntroAdapter
import app.databinding2.TelneFenDialogBinding
import app.display.getWindowWidth
import app.telnefen.model.TelneFen
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TelneFenDialogFragment :
    InAppBaseDialogFragment<TelneFenDialogBinding, TelneFenViewModel>(TelneFenViewModel::class) {

    override fun getCurrentLanguage(): String = "en"

    override fun getCountryCode(): String = ""

    override fun getLayoutId(): Int = R.layout.fragment_intro_app_dialog

    override fun setupView() {
        // Width is the window width minus dp_48, e.g. a 1080 px window with dp_48 at 144 px gives
        // 936 px; height wraps content.
        setDialogSize(
            getWindowWidth(Z()) - b0().resources.getDimension(R.dimen.dp_48)
                .toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.apply {
            btnClose.setOnClickListener {
                close()
            }

            // If telneFen is null, the start button gets no click handler and no logo is loaded.
            val telneFen = viewModel.telneFen.b as TelneFen?
            telneFen?.let {
                val background = it.logo
                tvStart.setOnClickListener { _ ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        val link = it.linkUrl
                        when {
                            link == null -> intent.data = getPlayStoreUri(it.packageName.orEmpty())
                            it.linkUrl.isNullOrEmpty() || link.startsWith("http") -> intent.data =
                                Uri.parse(link)
                            else -> intent.data = Uri.parse("http://$link")
                        }
                        b0().startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                }
                try {
                    if (background.startsWith("gs://")) {
                        val storageRef =
                            Firebase.storage.getReferenceFromUrl(background)
                        Glide.with(b0())
                            .load(storageRef)
                            .placeholder(R.drawable.loading_spinner)
                            .into(ivImage)
                    } else {
                        Glide.with(b0())
                            .load(background)
                            .placeholder(R.drawable.loading_spinner)
                            .into(ivImage)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            b0()
            val indicationLinearLayoutManager = object : LinearLayoutManager(0) {
                @Override
                override fun f(layoutParams: v0_2?): Boolean {
                    // Every child width is forced to n / 1.2, truncated, e.g. 1000 gives 833.
                    layoutParams?.width = (n / 1.2).toInt()
                    return true
                }
            }

            val adapter = BannerIntroAdapter(b0(), 0)
            rvTelneFen.adapter = adapter
            // The indicator uses the same helper that does the snapping.
            val pagerSnapHelper: o1_2 = f0_2()
            rvTelneFen.layoutManager = indicationLinearLayoutManager
            pagerSnapHelper.a(rvTelneFen)
            indicatorAds.attachToRecyclerView(rvTelneFen, pagerSnapHelper)
            // Keeps the indicator in step with later changes to the adapter's data.
            adapter.registerAdapterDataObserver(indicatorAds.adapterDataObserver)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
