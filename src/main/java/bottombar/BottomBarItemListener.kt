package bottombar

import com.syleto.recorder.ui.main.widget.bottombar.BottomBarView
import ui.bottombar.BottomBarMenu

/**
 * Marks the clicked item as the only selected one, redraws the bar and passes the click on to the
 * bar's listener.
 */
class BottomBarItemListener(private val view: BottomBarView) : BottomBarListener {
    override fun onItemClick(item: BottomBarMenu) {
        view.data.forEach { it.isSelected = it == item }
        view.binding.setVariable(14, view.data)
        view.binding.executePendingBindings()
        view.listener?.onItemClick(item)
    }
}
