/*
 * Declares the contract for discount offers. Two getters return DiscountOffer values, and two
 * methods schedule or cancel a push notification for a PremiumOffer type using a Context. Each
 * show method takes a callback that receives a Boolean. Hooks for resigning or becoming active,
 * plus startSection and isSpecialCase, complete the interface; it fixes no order in which
 * implementations expect these calls.
 */
package com.syleto.recorder.model.model;

import android.content.Context;

public interface OfferManager {
    DiscountOffer getSessionDiscount();

    DiscountOffer getRetentionDiscount();

    void schedulePushNotification(Context context, PremiumOffer type);

    void cancelNotification(Context context, PremiumOffer type);

    void showMonthlyDiscount(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showYearlyDiscount(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showOfferIfNeeded(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showOfferRetention(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showOfferClickNavPremium(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showOfferClickPremiumLimitPage(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void showOfferClickPremiumLimitJournal(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onShow);

    void startSection();

    void applicationWillResignActive();

    void applicationDidBecomeActive();

    boolean isSpecialCase();
}
