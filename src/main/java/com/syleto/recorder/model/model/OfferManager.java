package com.syleto.recorder.model.model;

import android.content.Context;

/**
 * Contract for discount offers; each show method takes its own onShow callback, and notifications
 * are scheduled and cancelled per PremiumOffer type.
 */
public interface OfferManager {
    DiscountOffer getSessionDiscount();

    DiscountOffer getRetentionDiscount();

    void schedulePushNotification(Context context, PremiumOffer type);

    void cancelNotification(Context context, PremiumOffer type);

    void showMonthlyDiscount(gh.l_2 onShow);

    void showYearlyDiscount(gh.l_2 onShow);

    void showOfferIfNeeded(gh.l_2 onShow);

    void showOfferRetention(gh.l_2 onShow);

    void showOfferClickNavPremium(gh.l_2 onShow);

    void showOfferClickPremiumLimitPage(gh.l_2 onShow);

    void showOfferClickPremiumLimitJournal(gh.l_2 onShow);

    void startSection();

    void applicationWillResignActive();

    void applicationDidBecomeActive();

    boolean isSpecialCase();
}
