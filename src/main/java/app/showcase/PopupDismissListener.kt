/*
 * Stops the showcase's shake animation when its popup window is dismissed.
 */
package app.showcase

import android.widget.PopupWindow

class PopupDismissListener(private val popupView: CustomShowcaseView) : PopupWindow.OnDismissListener {
  override fun onDismiss() {
    popupView.running = false
  }
}
