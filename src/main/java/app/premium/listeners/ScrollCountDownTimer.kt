/*
 * Drives two timed effects on one CountDownTimer, chosen by the constructor. For the premium
 * dialog, it advances the review carousel every 4 seconds and restarts itself after 40 seconds, so
 * the carousel keeps rotating. For the passcode screen, it finishes after 1 ms and plays the shake
 * animation on the lock view.
 */
package app.premium.listeners

import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import com.voicerecoder.syleto.R
import app.databinding.PinLockBindingBase
import app.databinding.PremiumBaseBinding
import com.syleto.recorder.ui.premium.adapter.PremiumReviewAdapter
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.setting.activity.InputPasscodeActivity

class ScrollCountDownTimer : CountDownTimer {

    private val action : Int
    private val target : Any

    constructor(activity: InputPasscodeActivity) : super(1, 1) {
        action = 1
        target = activity
    }

    constructor(fragment: PremiumDialogFragment) : super(40_000L, 4000L) {
        action = 0
        target = fragment
    }

    override fun onFinish() {
        // For action 1, the view's current animation is cleared before the shake starts, so a
        // shake that is still running restarts from the beginning.
        when (action) {
            0 -> {
                start()
            }

            else -> {
                ((target as InputPasscodeActivity).binding as PinLockBindingBase).animatedView.clearAnimation()
                (target.binding as PinLockBindingBase).animatedView.startAnimation(AnimationUtils.loadAnimation(target, R.anim.shake))
            }
        }
    }

    override fun onTick(p0: Long) {
        when (action) {
            0 -> {
                val fragment: PremiumDialogFragment = target as PremiumDialogFragment
                with(fragment.binding as PremiumBaseBinding) {
                    val recyclerView = reviewView.carousel
                    // With 5 reviews, position 4 wraps to 0 and position 2 becomes 3; an empty
                    // adapter also gives 0.
                    var position = recyclerView.selectedPosition
                    // Advance to the next review, wrapping back to the first one
                    position =
                        if (position >= (recyclerView.adapter as PremiumReviewAdapter).itemCount - 1) {
                            0
                        } else {
                            position + 1
                        }
                    reviewView.carousel.smoothScrollToPosition(position)
                    reviewView.indicator.animatePageSelected(position)
                }
            }

            else -> {

            }
        }
    }
}
