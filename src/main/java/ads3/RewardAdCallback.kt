/*
 * Stores each loaded rewarded ad in the shared RewardState and sets it to null when loading fails.
 * Both outcomes are logged under the "RewardUtils" tag.
 */
package ads3

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAdCallback : RewardedAdLoadCallback() {
    val rewardedState = RewardState.shared

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("RewardUtils", loadAdError.toString())
        // Setting null drops any ad kept from an earlier load.
        rewardedState.rewardedAd = null
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        Log.d("RewardUtils", "Ad was loaded.")
        rewardedState.rewardedAd = rewardedAd
    }
}
