/*
 * Hosts the home screen: a toolbar with two tab labels and a non-swipeable pager whose page
 * follows the view model's recordMode. Tab clicks go through switchTab, which writes recordMode,
 * and the observer set up in setupView hands each VOICE or MANAGER value to
 * VoiceRecorderActionLambda. The gift banner and premium icon are shown or hidden from
 * BillingManager and the preferences, then refreshed on UpdateGiftEvent and on onDataChanged.
 * setupView registers with the event bus, and onDestroyView unregisters it and cancels the gift
 * countdown, so the two must stay paired.
 */
package com.syleto.recorder.ui.voice.fragment

import android.view.View
import android.widget.TextView

import adapter.VoicePagerAdapter

import biometric.BillingManager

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

import extensions.setVisibleOrGone

import java.util.ArrayList

import javax.inject.Inject

import app.recorder.voice.RecorderMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import voice.ui.listeners.RecorderSubmitter
import voice.ui.listeners.VoiceRecorderActionLambda
import voice.ui.listeners.VoiceRecorderButtonListener

@AndroidEntryPoint
class VoiceRecorderFragment :
    Hilt_VoiceRecorderFragment<FragmentVoiceRecorderBinding, VoiceRecorderViewModel>(VoiceRecorderViewModel::class) {
    /**
     * Tab labels in index order, with 0 as the voice tab and 1 as the manager tab; each click
     * listener passes its label's index to switchTab.
     */
    val tabViews: ArrayList<TextView> = ArrayList()
    /**
     * Lazily casts the inherited sharePrefs on first use, so if it is not a PreferencesStore the
     * ClassCastException appears at that first access rather than at construction.
     */
    private val preferences by lazy { sharePrefs as PreferencesStore }
    val settings: PreferencesStore get() = preferences

    @Inject
    lateinit var eventTracker: EventLogger

    override fun onDestroyView() {
        unregisterEventBus()
        // Stops the gift countdown before the view goes away, since its finish callback writes to
        // binding.gift.
        binding.gift.countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun setupView() {
        eventTracker.logEvent("HOME_SCREEN")
        registerEventBus()
        binding.tabLayoutVoice.topIcon.setVisibleOrGone(!BillingManager.getInstance().isPremiumUser())
        binding.gift.setVisibleOrGone(!BillingManager.getInstance().isPremiumUser())
        // Sort opens the sort menu (VoiceRecorderActionLambda kind 2).
        binding.tabLayoutVoice.middleIcon.onAvoidDoubleClick {
            VoiceRecorderActionLambda(this, 2).handleClick(it)
        }
        binding.tabLayoutVoice.bottomIcon.setOnClickListener {
            VoiceRecorderButtonListener(this, 0).onClick(it)
        }
        binding.tabLayoutVoice.topIcon.onAvoidDoubleClick {
            VoiceRecorderActionLambda(this, 4).handleClick(it)
        }
        // This second call decides the gift's final visibility, overriding the premium-based call
        // a few lines above.
        binding.gift.setVisibleOrGone(preferences.checkShouldShowGift())
        binding.gift.setOnClickListener {
            VoiceRecorderButtonListener(this, 1).onClick(it)
        }
        binding.gift.startCountdown()
        binding.gift.listener = object : GiftView.Listener {
            override fun onCountdownFinished() {
                binding.gift.visibility = View.GONE
            }
        }
        // 23 is the generated binding id of the toolbar's view model variable
        binding.tabLayoutVoice.setVariable(23, viewModel)
        binding.tabLayoutVoice.executePendingBindings()
        // Cleared first so that a repeated setupView call does not leave views from an earlier
        // binding in the list.
        this.tabViews.clear()
        this.tabViews.addAll(
            listOf(
                this.binding.toolbarVoice.tvVoice,
                this.binding.toolbarVoice.tvManager
            )
        )
        for (tab in tabViews.withIndex()) {
            // For example, tapping tvManager passes index 1, which switchTab turns into MANAGER.
            tab.value.setOnClickListener {
                this.switchTab(tab.index)
            }
        }
        binding.apply {
            this.pager.adapter = VoicePagerAdapter(this@VoiceRecorderFragment, RecorderSubmitter(this@VoiceRecorderFragment))
            // With swiping turned off, the page changes from code driven by recordMode rather than
            // from user drags, and a limit of two offscreen pages keeps both tab pages alive.
            this.pager.offscreenPageLimit = 2
            this.pager.isUserInputEnabled = false
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // Each VOICE or MANAGER value selects its tab and page. Any other value is ignored.
        this.viewModel.recordMode.observe(viewLifecycleOwner) {
            when (it) {
                RecorderMode.VOICE -> {
                    VoiceRecorderActionLambda(this, 0).invoke(it)
                }

                RecorderMode.MANAGER -> {
                    VoiceRecorderActionLambda(this, 0).invoke(it)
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
     * Index 0 (DEFAULT_TAB_INDEX) maps to VOICE, and every other index, including negatives or
     * values above 1, maps to MANAGER.
     */
    fun switchTab(index: Int) {
        if (index == DEFAULT_TAB_INDEX) {
            viewModel.recordMode.value = RecorderMode.VOICE
        } else {
            viewModel.recordMode.value = RecorderMode.MANAGER
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateGiftEvent) {
        // Skips the update until the binding exists, because a bus event is not tied to the moment
        // the view is bound.
        if (this.isBindingInitialized) {
            binding.gift.setVisibleOrGone(preferences.checkShouldShowGift())
        }
    }

    /**
     * Re-evaluates both premium-dependent views, and once the user is premium also cancels the
     * countdown so its finish callback cannot fire later.
     */
    override fun onDataChanged() {
        if (this.isBindingInitialized) {
            binding.tabLayoutVoice.topIcon.setVisibleOrGone(!BillingManager.getInstance().isPremiumUser())
            binding.gift.setVisibleOrGone(preferences.checkShouldShowGift())
            if(BillingManager.getInstance().isPremiumUser()) {
                binding.gift.countDownTimer?.cancel()
            }
        }

    }
}
