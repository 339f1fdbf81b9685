/*
 * Detail screen for one recording. setupViews wires the controls through
 * RecorderDetailClickHandler, logs the detail and ad events, and counts the visit in
 * PreferencesSettings.timePlayRecord. It then starts the view model with a callback that rebinds
 * the layout. The background image comes from ivBackground, a result with request code 2 and
 * RESULT_OK closes this screen, and onDestroy releases the player.
 */
package com.syleto.recorder.ui.call.activity

import ads.banner.AdSize2
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.recorder.detail.RecorderDetailClickHandler
import app.databinding.RecorderDetailBinding
import biometric.BillingManager
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import extensions.setVisibleOrGone

@AndroidEntryPoint
class RecorderDetailActivity :
    Hilt_RecorderDetailActivity<RecorderDetailBinding, RecorderDetailViewModel>(RecorderDetailViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    override fun getBannerSize(): AdSize2 {
        return AdSize2.MEDIUM
    }

    override fun setupViews() {
        super.setupViews()

        initData()

        eventTracker.logEvent("VOICE_RECORDING_DETAIL_CLICK")
        (appSharePrefs as PreferencesSettings).timePlayRecord += 1
        val add1 = ((appSharePrefs as PreferencesSettings).timePlayRecord % 2 == 1)
        eventTracker.logShowAdsWhenClickRecordDetail()

        // When init calls back, invalidateAll makes the binding re-read every bound value.
        viewModel.init { binding.invalidateAll() }
    }

    /** Observes the recording and wires the controls (RecorderDetailClickHandler kind 0). */
    private fun initData() {
        RecorderDetailClickHandler(this, 0).invoke()
    }

    override fun getBackgroundView(): AppCompatImageView {
        // The !! throws if the layout lacks ivBackground.
        return binding.root.findViewById(R.id.ivBackground)!!
    }

    override fun getLayoutId(): Int = R.layout.activity_recorder_detail


    override fun refresh() {
        if (!BillingManager.getInstance().isPremiumUser()) {
            if (BillingManager.getInstance().isPremiumUser()) {
                binding.root.findViewById<View>(R.id.clBorderAds)!!.setVisibleOrGone(BillingManager.getInstance().isPremiumUser())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 2 is handled: on RESULT_OK this screen closes as well, and other
            // codes or results are ignored.
            2 -> {
                if (resultCode == RESULT_OK) {
                    this.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Frees the view model's player before the base teardown.
        viewModel.releasePlayer()
        super.onDestroy()
    }
}
