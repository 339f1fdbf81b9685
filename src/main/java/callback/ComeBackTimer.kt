package callback

import android.os.CountDownTimer
import app.ads.config.AdManagerImpl
import com.syleto.recorder.ui.main.activity.ComeBackActivity

/**
 * The come-back screen's wait for its app-open ad: the progress bar fills over the countdown,
 * then the ad shows if it loaded and the app goes on to the main screen. kind 0 is the short wait
 * of a later open, any other kind the longer one.
 */
class ComeBackTimer(private val activity: ComeBackActivity, kind: Int) :
    CountDownTimer(if (kind == 0) SHORT_WAIT else LONG_WAIT, TICK) {
    private val total = if (kind == 0) SHORT_WAIT else LONG_WAIT

    override fun onTick(millisUntilFinished: Long) {
        val progressBar = activity.binding.progressBar
        progressBar.progress = ((total - millisUntilFinished) * progressBar.max / total).toInt()
    }

    override fun onFinish() {
        activity.binding.progressBar.progress = activity.binding.progressBar.max
        (activity.adManager as AdManagerImpl).appOpenAdManager.showAdIfAvailable(activity) { activity.goToMain() }
    }

    companion object {
        const val SHORT_WAIT = 3000L
        const val LONG_WAIT = 6000L
        const val TICK = 50L
    }
}
