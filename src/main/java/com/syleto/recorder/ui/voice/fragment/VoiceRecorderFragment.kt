package com.syleto.recorder.ui.voice.fragment

import android.view.View
import android.widget.TextView

import adapter.VoicePagerAdapter

import biometric.BillingManager

import com.syleto.recorder.model.extension.handlePremium
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.checkShouldShowGift
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.premium.widget.GiftView
import com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel
import com.voicerecoder.syleto.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentVoiceRecorderBinding

import event.UpdateGiftEvent

import extensions.setVisible

import java.util.ArrayList

import javax.inject.Inject

import app.recorder.voice.RecorderMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import voice.ui.listeners.RecorderSubmitter

@AndroidEntryPoint
class VoiceRecorderFragment :
    Hilt_VoiceRecorderFragment<FragmentVoiceRecorderBinding, VoiceRecorderViewModel>(VoiceRecorderViewModel::class) {
    private val tabViews: ArrayList<TextView> = ArrayList()
    private val preferences by lazy { PreferencesStore(requireContext()) }

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * The countdown is cancelled here so its listener cannot hide giftView after this view's
     * binding is gone. The event bus is unregistered first, before super tears the view down.
     */
    override fun onDestroyView() {
        unregisterEventBus()
        binding.giftView.countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun setupView() {
        eventTracker.logEvent("HOME_SCREEN")
        registerEventBus()
        binding.toolbar.ivPremium.setVisible(BillingManager.getInstance().isReadyToPurchase)
        binding.giftView.setVisible(BillingManager.getInstance().isReadyToPurchase)
        binding.toolbar.ivSort.onAvoidDoubleClick {
            showRVDialog(callBack = {
                BillingManager.getInstance().sortAsc = it
                onDataChanged()
            })
        }
        binding.toolbar.ivSetting.setOnClickListener {
            viewModel.openSettings()
        }
        binding.toolbar.ivPremium.onAvoidDoubleClick {
            it.context?.handlePremium()
        }
        // This replaces the visibility set from isReadyToPurchase above, so the gift preference
        // check decides whether the gift view shows.
        binding.giftView.setVisible(!preferences.checkShouldShowGift())
        binding.giftView.setOnClickListener {
            it.context?.handlePremium()
        }
        // When the countdown ends, the listener hides the gift view for the rest of this view's
        // life.
        binding.giftView.startCountdown()
        binding.giftView.listener = object : GiftView.Listener {
            override fun onCountdownFinished() {
                binding.giftView.visibility = View.GONE
            }
        }
        // 23 is the generated binding id of the toolbar's view model variable
        binding.toolbar.setVariable(23, viewModel)
        binding.toolbar.executePendingBindings()
        this.tabViews.clear()
        this.tabViews.addAll(
            listOf(
                this.binding.tabLayout.tvVoice,
                this.binding.tabLayout.tvManager
            )
        )
        // The tab index maps through switchTab: 0 (tvVoice) gives VOICE and 1 (tvManager) gives
        // MANAGER.
        for (tab in tabViews.withIndex()) {
            tab.value.setOnClickListener {
                this.switchTab(tab.index)
            }
        }
        binding.apply {
            this.viewPager.adapter = VoicePagerAdapter(this@VoiceRecorderFragment, object : RecorderSubmitter {
                override fun onStartRecord() {
                }

                override fun onRatingClick() {
                    this@VoiceRecorderFragment.showRateDialog()
                }

                override fun onAddBookmark() {
                    this@VoiceRecorderFragment.viewModel.addBookmark()
                }

                override fun onOpenMoreAction() {
                }

                override fun onSettings() {
                    this@VoiceRecorderFragment.viewModel.openSettings()
                }

                override fun onManagerPressed() {
                    this@VoiceRecorderFragment.requestBack()
                }

                override fun onRecordPressed() {
                    this@VoiceRecorderFragment.viewModel.openRecord()
                }

            })
            // A limit of 2 keeps both neighbouring pages alive. Swiping is disabled, so pages
            // change only from code, never by user gestures.
            this.viewPager.offscreenPageLimit = 2
            this.viewPager.isUserInputEnabled = false
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // Each VOICE or MANAGER value navigates to its own fragment. Any other value is ignored.
        this.viewModel.navigation.observe(this) {
            when (it) {
                RecorderMode.VOICE -> {
                    navigate(VoiceRecorderFragmentDirections.actionVoiceRecorderFragmentToVoiceTabFragment())
                }

                RecorderMode.MANAGER -> {
                    navigate(VoiceRecorderFragmentDirections.actionVoiceRecorderFragmentToVoiceManagerFragment())
                }

                else -> {

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_recorder
    }

    /**
     * Any index other than DEFAULT_TAB_INDEX counts as the manager tab. For example, 1 and 5 both
     * give MANAGER.
     */
    private fun switchTab(index: Int) {
        if (index == DEFAULT_TAB_INDEX) {
            viewModel.navigation.value = RecorderMode.VOICE
        } else {
            viewModel.navigation.value = RecorderMode.MANAGER
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Events can arrive before setupView has built the binding, so the guard skips those.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateGiftEvent) {
        if (this.isBindingInitialized) {
            binding.giftView.setVisible(!preferences.checkShouldShowGift())
        }
    }

    /**
     * Once purchase is ready, the gift countdown is stopped so it no longer fires.
     */
    override fun onDataChanged() {
        if (this.isBindingInitialized) {
            binding.toolbar.ivPremium.setVisible(BillingManager.getInstance().isReadyToPurchase)
            binding.giftView.setVisible(!preferences.checkShouldShowGift())
            if(BillingManager.getInstance().isReadyToPurchase) {
                binding.giftView.countDownTimer?.cancel()
            }
        }

    }
}
