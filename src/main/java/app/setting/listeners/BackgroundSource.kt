package app.setting.listeners

import app.listener.RecorderFavoriteHandler
import settings.BackgroundSelectListener
import app.premium.listeners.PremiumEventType
import com.syleto.recorder.App
import com.syleto.recorder.model.model.BackgroundIcon
import com.syleto.recorder.ui.setting.activity.BackgroundActivity

/**
 * Backgrounds after the first are premium: for a user who is not premium the premium screen opens,
 * and the background is applied once it is bought.
 */
class BackgroundSource(private val activity: BackgroundActivity) : BackgroundSelectListener {
    override fun onBackgroundSelected(item: BackgroundIcon, position: Int) {
        if (position != 0 && !App.instance.isPremiumUser()) {
            App.instance.showPremium(
                activity.supportFragmentManager,
                PremiumEventType.NORMAL,
                activity.RecorderFavoriteHandler(item, position, 1)
            )
        } else {
            activity.selectTheme(item)
        }
    }
}
