package voice.ui.listeners

import android.view.View
import com.syleto.recorder.ui.voice.fragment.WatchVideoDialog

/**
 * kind 0 reports CANCELED, 1 WATCH_VIDEO, any other PREMIUM; dismiss always runs first, and with no
 * callback set nothing else happens.
 */
class WatchVideoClickListener(
    val dialog: WatchVideoDialog,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.callBack?.invoke(PremiumOption.CANCELED)
            }
            1 -> {
                dialog.dismiss()
                dialog.callBack?.invoke(PremiumOption.WATCH_VIDEO)
            }
            else -> {
                dialog.dismiss()
                dialog.callBack?.invoke(PremiumOption.PREMIUM)
            }
        }
    }
}
