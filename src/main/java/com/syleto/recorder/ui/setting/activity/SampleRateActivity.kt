/*
 * Lets the user pick a recording sample rate from the list held by SampleRateViewModel.
 * SamplePickerAdapter draws the list, and a SampleRateSelectListener wrapping this activity routes
 * the chosen position to selectSampleRate. That method moves the selection mark, saves the rate,
 * derives a matching sound quality and posts a SettingChangedEvent on the default EventBus. The
 * bus registration made in setupViews is undone in onDestroy. refresh reloads the rates and the
 * premium flag, but only once the binding exists.
 */
package com.syleto.recorder.ui.setting.activity

import app.picker.SamplePickerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SampleRateBindingBase
import event.SettingChangedEvent
import listeners.SampleRateSelectListener
import quality.SoundQuality
import views.hide
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SampleRateActivity :
    Hilt_SampleRateActivity<SampleRateBindingBase, SampleRateViewModel>(SampleRateViewModel::class) {
    override fun getLayoutId(): Int {
        return R.layout.activity_sample_rate
    }

    override fun setupViews() {
        registerEventBus()
        binding.toolbar.rightText.hide()
        binding.toolbar.nameText.setText(getString(R.string.sampling_rate))
        binding.toolbar.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.rvList.adapter =
            SamplePickerAdapter(SampleRateSelectListener(this))

        binding.rvList.layoutManager = LinearLayoutManager(this)
    }

    override fun refresh() {
        if (isBindingInitialized) {
            viewModel.loadSampleRates()
            // The premium flag is read from the billing manager on every refresh, not only once at
            // setup.
            viewModel.isPremium.set(App.instance.billingManager.isPremiumUser())
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * Finds the currently marked row with indexOfFirst, which gives -1 when none is marked; in
     * that case only the new row is marked. The quality is then derived from the saved rate's
     * string form: 96 gives HI_FI, 48 or 44 give HIGH_QUALITY, 32 or 22 give MEDIUM_QUALITY, and
     * anything else, such as 8, gives LOW_QUALITY.
     */
    fun selectSampleRate(positionNew: Int) {
        // Tìm vị trí đang được chọn hiện tại
        var positionOld = viewModel.items.indexOfFirst { it.isSelected }

        // Only the old and new rows are redrawn. Tapping the row that is already selected changes
        // no views, but it still saves the settings and posts the event.
        if (positionOld != positionNew) {
            // Bỏ chọn item cũ
            if (positionOld != -1) {
                viewModel.items[positionOld].isSelected = false
                binding.rvList.adapter?.notifyItemChanged(positionOld)
            }

            // Chọn item mới
            viewModel.items[positionNew].isSelected = true
            binding.rvList.adapter?.notifyItemChanged(positionNew)
        }

        // Lưu cài đặt Sample Rate
        (settings as PreferencesSettings).samplingRate =
            viewModel.items[positionNew].sampleRate

        // Cập nhật Chất lượng âm thanh
        val sampleRateStr = (settings as PreferencesSettings).samplingRate.toString()
        (settings as PreferencesSettings).soundQuality = when (sampleRateStr) {
            "96" -> SoundQuality.HI_FI.name

            "48", "44" -> SoundQuality.HIGH_QUALITY.name

            "32", "22" -> SoundQuality.MEDIUM_QUALITY.name

            else -> SoundQuality.LOW_QUALITY.name
        }

        // Gửi sự kiện cập nhật setting
        EventBus.getDefault().post(SettingChangedEvent())
    }

}
