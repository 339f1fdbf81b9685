/*
 * A callback taking an unlock flag and a PremiumOption. Only an unlocked WATCH_VIDEO option marks
 * the held recorder premium and passes it to saveAction.
 */
package com.syleto.recorder.model.utils

import com.syleto.recorder.model.database.entity.Recorder
import voice.ui.listeners.PremiumOption

class PremiumWatchVideoCallback(
    private val recorder: Recorder,
    private val saveAction: (Recorder) -> Unit,
) : (Boolean, PremiumOption) -> Unit {
    override fun invoke(isUnblocked: Boolean, option: PremiumOption) {
        if (option == PremiumOption.WATCH_VIDEO && isUnblocked) {
            recorder.isPremium = true
            saveAction.invoke(recorder)
        }
    }

}
