package app.ads.config

import ads3.RewardAdCallback
import ads3.RewardState
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syleto.recorder.model.model.PreferencesStore

/** Loads the rewarded ad that unlocks a recording; the loaded ad is kept in RewardState. */
class RewardAdManager(private val context: Context, private val preferencesStore: PreferencesStore) {
    val rewardedAd: RewardedAd?
        get() = RewardState.shared.rewardedAd

    fun isLoaded(): Boolean = rewardedAd != null

    fun load() {
        val unitId = AdsHelper.getInstance(context).rewardedAdsId ?: return
        RewardedAd.load(context, unitId, AdRequest.Builder().build(), RewardAdCallback())
    }
}
