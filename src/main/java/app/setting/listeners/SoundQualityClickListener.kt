/*
 * Handles a sound quality pick. A Hi-Fi choice logs two events and opens the premium screen with a
 * RecorderFavoriteHandler built from the item, its position and 2. Any other quality is logged and
 * selected on the spot.
 */
package app.setting.listeners

import com.syleto.recorder.App
import com.syleto.recorder.ui.setting.activity.SoundQualityActivity
import app.listener.RecorderFavoriteHandler
import app.premium.listeners.PremiumEventType
import quality.QualitySelectListener
import quality.SelectableItem
import quality.SoundQuality
import quality.SoundQualityItem

class SoundQualityClickListener(private val activity: SoundQualityActivity): QualitySelectListener {
    override fun selectQuality(item: SelectableItem, pos: Int) {
        // The cast assumes every item passed here is a SoundQualityItem; any other SelectableItem
        // throws ClassCastException.
        val soundQualityItem = item as SoundQualityItem
        if (soundQualityItem.quality == SoundQuality.HI_FI) {
            with(activity) {
                eventTracker.logEvent("Hi-FI_SELECT")
                eventTracker.logEvent("SETTING_SOUND_QUALITY_HIFI_CLICK")
                App.instance.showPremium(
                    supportFragmentManager,
                    PremiumEventType.SETTING_QUALITY_HIFI_CLICK,
                    activity.RecorderFavoriteHandler(item, pos, 2)
                )
            }
        } else {
            // Only non-Hi-Fi qualities reach selectQuality directly.
            activity.eventTracker.logSoundQualityClick(soundQualityItem.quality)
            activity.selectQuality(item)
        }
    }
}
