// A stand-in for Google Mobile Ads' RewardItem (play-services-ads), not the real library.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
