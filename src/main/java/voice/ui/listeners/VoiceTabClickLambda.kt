/*
 * Serves the voice tab's clicks and its animation toggle by kind. Every click starts recording,
 * and kind 1 also logs the sixth-click event. Kind 0 takes a Boolean: true restarts the shake on
 * the action row and, when it ends, runs a kind 4 RecorderActionTask with the row and animation,
 * while false cancels and clears it.
 */
package voice.ui.listeners

import android.view.View
import android.view.animation.AnimationUtils
import vd.RecorderActionTask
import com.syleto.recorder.model.extension.animationShakeEndListener
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import com.voicerecoder.syleto.R

class VoiceTabClickLambda(
    val fragment: VoiceTabFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    fun handleClick(v: View) {
        when (kind) {
            1 -> {
                fragment.eventTracker.logSessionUse()
                fragment.eventTracker.logRecordingSixthClick()
                fragment.startRecording()
            }
            else -> {
                fragment.eventTracker.logSessionUse()
                fragment.startRecording()
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Boolean
                if (p1) {
                    val animationResId = R.anim.hand_shake
                    val llAnimation = fragment.binding.llActions
                    // Clearing first drops a running shake, so the new one starts from the
                    // beginning.
                    llAnimation.clearAnimation()
                    val animation = AnimationUtils.loadAnimation(fragment.requireContext(), animationResId)
                    llAnimation.startAnimation(animation)
                    // Reads back the animation just started, so the end listener attaches to it.
                    llAnimation.animation?.animationShakeEndListener {
                        RecorderActionTask(4, fragment, llAnimation, animation).invoke()
                    }
                } else {
                    fragment.binding.llActions.animation?.cancel()
                    fragment.binding.llActions.clearAnimation()
                }
            }
            1 -> handleClick(p1 as View)
            else -> handleClick(p1 as View)
        }
        return Unit
    }
}
