/*
 * Shows a full-screen premium dialog that back presses and outside touches cannot cancel. Setup
 * logs the show event, binds the view model into the policy, upgrade and review sections, fills
 * the plan list and the review carousel, starts a ScrollCountDownTimer and checks connectivity.
 * With no usable network it reports false through the dismissal callback holder and closes itself.
 * The timer is kept in countDownTimer so onDestroyView can cancel it. Clicks go through
 * PremiumDialogClickListener instances told apart by an integer, and openLink opens a URL in
 * WebViewActivity.
 */
package com.syleto.recorder.ui.premium.fragment

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import android.os.Handler
import android.os.Looper
import android.view.View
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.putExtras
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.premium.adapter.PremiumReviewAdapter
import com.syleto.recorder.ui.main.activity.WebViewActivity
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PremiumBaseBinding
import app.di.ServiceHolder
import javax.inject.Inject
import adapters.MediaPickerAdapter
import app.premium.listeners.PremiumDialogClickListener
import app.premium.listeners.PremiumSource
import app.premium.listeners.ScrollCountDownTimer

@AndroidEntryPoint
class PremiumDialogFragment :
    Hilt_PremiumDialogFragment<PremiumBaseBinding, PremiumViewModel>(PremiumViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    var dismissCallbackHolder: ServiceHolder? = null

    var countDownTimer: CountDownTimer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks that would otherwise still arrive after the binding is gone;
        // the field is null if setupView never ran.
        countDownTimer?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_premium_dialog

    fun openLink(url: String) {
        val context = requireContext()
        val intent = Intent(context, WebViewActivity::class.java)
        // The URL travels under the LINK_URL extra, so the receiving activity has to read that
        // same key.
        intent.putExtras("LINK_URL" to url)
        context.startActivity(intent)
    }

    override fun setupView() {
        eventTracker.logPremiumTypeShow(viewModel.products)
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isCancelable = false
        binding.closeButton.setOnClickListener(
            PremiumDialogClickListener(
                this,
                0
            )
        )

        binding.policyView.setVariable(23, viewModel)
        binding.upgradeView.setVariable(23, viewModel)
        binding.upgradeView.planList.adapter = MediaPickerAdapter(
            requireContext(),
            PremiumSource(this, binding.upgradeView)
        )
        binding.upgradeView.planList.layoutManager = LinearLayoutManager(requireContext())
        binding.upgradeView.upgradeButton.setOnClickListener(PremiumDialogClickListener(this, 3))

        binding.reviewView.setVariable(23, viewModel)
        val adapter = PremiumReviewAdapter()
        // The reviews are copied in at this point, so the adapter does not see later changes to
        // defaultItems.
        adapter.items.addAll(viewModel.defaultItems)
        binding.reviewView.carousel.adapter = adapter
        binding.reviewView.carousel.setIntervalRatio(0.8f)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // The pager snap helper makes the carousel settle one item at a time, and the indicator
        // gets the same helper so it follows the snapped position.
        snapHelper.attachToRecyclerView(binding.reviewView.carousel)
        binding.reviewView.indicator.attachToRecyclerView(binding.reviewView.carousel, snapHelper)
        // Registering the indicator's observer lets it refresh when the adapter's items change
        // after setup.
        adapter.registerAdapterDataObserver(binding.reviewView.indicator.adapterDataObserver)

        // start() returns the timer itself, so the started instance is the one stored for
        // cancellation.
        countDownTimer = ScrollCountDownTimer(this).start()

        val context = requireContext()
        // The device counts as connected only when the active network has Wi-Fi, cellular or
        // Ethernet transport. No active network, null capabilities or any thrown exception all
        // give false.
        val isConnected = try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            if (activeNetwork != null) {
                val capabilities = cm.getNetworkCapabilities(activeNetwork)
                capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!isConnected) {
            // The dismissal is deferred 100 ms so it runs after setupView returns. Allowing state
            // loss avoids a crash if state was already saved. Like a close, it reports not bought.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissCallbackHolder?.factory?.invoke(false)
                dismissAllowingStateLoss()
            }, 100L)
        }

        // secondText, firstText and the restore view get indexes 1, 2 and 4. The restore view is
        // looked up by id and stays unwired if the layout lacks it.
        binding.policyView.secondText.setOnClickListener(PremiumDialogClickListener(this, 1))
        binding.policyView.firstText.setOnClickListener(PremiumDialogClickListener(this, 2))
        binding.policyView.root.findViewById<View>(R.id.tvRestorePurchase)
            ?.setOnClickListener(PremiumDialogClickListener(this, 4))

        (binding.appNameView.titleText as TextView).paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            (binding.appNameView.titleText as TextView).textSize,
            getColor("#FCD033"),
            getColor("#FF8540"),
            Shader.TileMode.CLAMP
        )
    }

    companion object {
        @JvmStatic
        val INITIAL_INT = 0
    }
}
