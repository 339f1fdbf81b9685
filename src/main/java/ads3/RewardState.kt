package ads3

import com.google.android.gms.ads.rewarded.RewardedAd

/** The rewarded ad loaded for the whole app; RewardAdCallback fills it. */
class RewardState private constructor() {
    var rewardedAd: RewardedAd? = null

    companion object {
        @JvmStatic
        val shared = RewardState()
    }
}
