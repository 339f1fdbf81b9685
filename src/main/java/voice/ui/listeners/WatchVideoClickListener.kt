package voice.ui.listeners

import android.view.View
import com.syleto.recorder.ui.voice.fragment.WatchVideoDialog

/**
 * kind 0 reports CANCELED, 1 WATCH_VIDEO, any other PREMIUM; i0 always runs first, and with no
 * callback set nothing else happens.
 */
class WatchVideoClickListener(
    val dialog: WatchVideoDialog,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.i0()
                dialog.callBack?.invoke(DialogResult.CANCELED)
            }
            1 -> {
                dialog.i0()
                dialog.callBack?.invoke(DialogResult.WATCH_VIDEO)
            }
            else -> {
                dialog.i0()
                dialog.callBack?.invoke(DialogResult.PREMIUM)
            }
        }
    }
}
