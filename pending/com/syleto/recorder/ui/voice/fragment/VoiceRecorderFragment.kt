package com.syleto.recorder.ui.voice.fragment

import android.view.View
import android.widget.TextView

import adapter.VoicePagerAdapter

import com.syleto.recorder.App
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

import java.util.ArrayList

import javax.inject.Inject

import app.recorder.voice.RecorderMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import voice.ui.listeners.RecorderSubmitter
import voice.ui.listeners.VoiceRecorderActionLambda
import voice.ui.listeners.VoiceRecorderButtonListener

/**
 * The voice screen: the Record tab and the Manager tab (voice recordings) in a pager, with sort,
 * search, premium and gift in its toolbar.
 */
@AndroidEntryPoint
class VoiceRecorderFragment :
    Hilt_VoiceRecorderFragment<FragmentVoiceRecorderBinding, VoiceRecorderViewModel>(VoiceRecorderViewModel::class) {
    val tabViews: ArrayList<TextView> = ArrayList()

    val settings: PreferencesStore get() = sharePrefs as PreferencesStore

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * The countdown is cancelled here so its listener cannot hide giftView after this view's
     * binding is gone. The event bus is unregistered first, before super tears the view down.
     */
    override fun onDestroyView() {
        unregisterEventBus()
        binding.gift.countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun setupView() {
        eventTracker.logEvent("HOME_SCREEN")
        registerEventBus()
        val root = binding.root
        root.findViewById<View>(R.id.ivPremium)!!.visibility = if (App.instance.isPremiumUser()) View.GONE else View.VISIBLE
        // Sort (middle icon) and premium take the menu/premium branches; search and the gift open
        // the voice search and the offer.
        root.findViewById<View>(R.id.middleIcon)!!.onAvoidDoubleClick { VoiceRecorderActionLambda(this, 2).handleClick(it) }
        root.findViewById<View>(R.id.ivPremium)!!.onAvoidDoubleClick { VoiceRecorderActionLambda(this, 4).handleClick(it) }
        root.findViewById<View>(R.id.bottomIcon)!!.setOnClickListener(VoiceRecorderButtonListener(this, 0))
        binding.gift.visibility = if (settings.checkShouldShowGift()) View.GONE else View.VISIBLE
        binding.gift.setOnClickListener(VoiceRecorderButtonListener(this, 1))
        // When the countdown ends, the listener hides the gift view for the rest of this view's
        // life.
        binding.gift.startCountdown()
        binding.gift.listener = object : GiftView.Listener {
            override fun onCountdownFinished() {
                binding.gift.visibility = View.GONE
            }
        }
        this.tabViews.clear()
        this.tabViews.addAll(
            listOf(
                root.findViewById<TextView>(R.id.tvVoice)!!,
                root.findViewById<TextView>(R.id.tvManager)!!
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
            this.pager.adapter = VoicePagerAdapter(this@VoiceRecorderFragment, RecorderSubmitter(this@VoiceRecorderFragment))
            // A limit of 2 keeps both neighbouring pages alive. Swiping is disabled, so pages
            // change only from code, never by user gestures.
            this.pager.offscreenPageLimit = 2
            this.pager.isUserInputEnabled = false
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // Each mode selects its tab and page.
        this.viewModel.recordMode.observe(viewLifecycleOwner) { VoiceRecorderActionLambda(this, 0).invoke(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_recorder
    }

    /**
     * Any index other than DEFAULT_TAB_INDEX counts as the manager tab. For example, 1 and 5 both
     * give MANAGER.
     */
    fun switchTab(index: Int) {
        if (index == DEFAULT_TAB_INDEX) {
            viewModel.recordMode.value = RecorderMode.VOICE
        } else {
            viewModel.recordMode.value = RecorderMode.MANAGER
        }
    }

    fun selectTab(index: Int) = switchTab(index)

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Events can arrive before setupView has built the binding, so the guard skips those.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateGiftEvent) {
        if (this.isBindingInitialized) {
            binding.gift.visibility = if (settings.checkShouldShowGift()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Once the user is premium, the premium icon hides and the gift countdown is stopped.
     */
    override fun onDataChanged() {
        if (this.isBindingInitialized) {
            binding.root.findViewById<View>(R.id.ivPremium)!!.visibility = if (App.instance.isPremiumUser()) View.GONE else View.VISIBLE
            binding.gift.visibility = if (settings.checkShouldShowGift()) View.GONE else View.VISIBLE
            if (App.instance.isPremiumUser()) {
                binding.gift.countDownTimer?.cancel()
            }
        }
    }
}
