package gift

import android.os.CountDownTimer
import com.syleto.recorder.databinding.ItemGiftViewBinding
import com.syleto.recorder.ui.premium.widget.GiftView
import java.util.Calendar
import java.util.Locale

/** Shows the hours and minutes left until [deadline] on [giftView], each minute; at the end tells its listener. */
class GiftCountDownTimer(deadline: Calendar, private val giftView: GiftView) :
    CountDownTimer(maxOf(0L, deadline.timeInMillis - System.currentTimeMillis()), 60_000L) {

    override fun onTick(millisUntilFinished: Long) {
        val minutes = millisUntilFinished / 60_000L
        val binding = giftView.binding as ItemGiftViewBinding
        binding.tvTitle.text = String.format(Locale.getDefault(), "%02d", minutes / 60)
        binding.tvDetail.text = String.format(Locale.getDefault(), "%02d", minutes % 60)
    }

    override fun onFinish() {
        giftView.listener?.onCountdownFinished()
    }
}
