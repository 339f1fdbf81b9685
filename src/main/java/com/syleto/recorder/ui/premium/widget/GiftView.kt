/*
 * Shows a gift offer whose countdown ends two days after the install time kept in the app's
 * preferences. startCountdown builds that deadline and passes it, with this view, to a
 * GiftCountDownTimer, keeping the started timer. Tapping the close icon cancels that timer and
 * hides the view.
 */
package com.syleto.recorder.ui.premium.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import base.BaseBindingView
import com.syleto.recorder.databinding.ItemGiftViewBinding
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.BuildConfig
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import gift.GiftCountDownTimer
import java.util.Calendar
import javax.inject.Inject
import app.analytics.SharePrefs

@AndroidEntryPoint
class GiftView(
    context: Context, attrs: AttributeSet?
) : Hilt_GiftView(context, attrs) {

    /** Told when the gift offer's time is up. */
    interface Listener {
        fun onCountdownFinished()
    }

    var listener: Listener? = null

    /**
     * Null until startCountdown runs, so a close tap before that has no timer to cancel.
     */
    var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var sharePrefs: SharePrefs

    /**
     * Built from the injected sharePrefs on first read, which happens in startCountdown.
     */
    private val appSharePrefs: PreferencesSettings by lazy {
        sharePrefs.getPreferenceManager(BuildConfig.APPLICATION_ID)
    }

    override fun getLayoutId(): Int = R.layout.item_gift_view

    override fun bindEvents() {
        val binding = binding as ItemGiftViewBinding
        // The close icon stops the countdown and hides the gift.
        binding.ivIcon.setOnClickListener {
            countDownTimer?.cancel()
            visibility = GONE
        }
    }

    fun startCountdown() {
        // The gift offer runs for two days after installation.
        val deadlineTime = Calendar.getInstance()
        deadlineTime.timeInMillis = (appSharePrefs as PreferencesStore).installTime
        // An install time of 10:00 on the 5th gives a deadline of 10:00 on the 7th.
        deadlineTime.add(Calendar.DAY_OF_MONTH, 2)

        countDownTimer = GiftCountDownTimer(deadlineTime, this).start()
    }

}
