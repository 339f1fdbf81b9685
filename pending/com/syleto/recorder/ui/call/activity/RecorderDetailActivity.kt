package com.syleto.recorder.ui.call.activity

import ads.banner.AdSize2
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.RecorderDetailBinding
import biometric.BillingManager
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import views.setVisible

@AndroidEntryPoint
class RecorderDetailActivity :
    Hilt_RecorderDetailActivity<RecorderDetailBinding, RecorderDetailViewModel>(RecorderDetailViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    override fun getAdSize(): AdSize2 {
        return AdSize2.MEDIUM
    }

    override fun setupViews() {
        super.setupViews()

        initData()
        // The handler is bound before data loads, so layout click bindings reach this activity.
        binding.setHandler(this)

        eventTracker.logEvent("VOICE_RECORDING_DETAIL_CLICK")
        (settings as PreferencesSettings).timePlayRecord += 1
        val add1 = ((settings as PreferencesSettings).timePlayRecord % 2 == 1)
        eventTracker.logShowAdsWhenClickRecordDetail()

        // The layout is invalidated once the view model finishes init, so bound fields show the
        // loaded data.
        viewModel.init { binding.invalidateAll() }
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }

    override fun getLayoutId(): Int = R.layout.activity_recorder_detail


    override fun refresh() {
        if (shouldShowAds()) {
            if (BillingManager.getInstance().isPremiumUser) {
                binding.clBorderAds.setVisible(BillingManager.getInstance().isPremiumUser)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request code 2, the screen closes only on RESULT_OK. Other codes and results are
            // ignored.
            2 -> {
                if (resultCode == RESULT_OK) {
                    this.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Resources are released before super.onDestroy.
        releaseResources()
        super.onDestroy()
    }
}
