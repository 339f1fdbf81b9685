/*
 * Maps each PremiumOffer ordinal to a case number from 1 to 14 in declaration order.
 */
package com.syleto.recorder.model.model;

public abstract class OfferEventMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // All 14 PremiumOffer constants are listed, so no slot keeps the default 0.
        int[] iArr = new int[PremiumOffer.values().length];
        // Case n is the nth constant, e.g. SESSION_FIRST, the sixth, gives 6.
        iArr[PremiumOffer.RETENTION_N3.ordinal()] = 1;
        iArr[PremiumOffer.RETENTION_N4.ordinal()] = 2;
        iArr[PremiumOffer.RETENTION_N5.ordinal()] = 3;
        iArr[PremiumOffer.RETENTION_M2.ordinal()] = 4;
        iArr[PremiumOffer.RETENTION_M3_AND_ABOVE.ordinal()] = 5;
        iArr[PremiumOffer.SESSION_FIRST.ordinal()] = 6;
        iArr[PremiumOffer.SESSION_7.ordinal()] = 7;
        iArr[PremiumOffer.SESSION_10.ordinal()] = 8;
        iArr[PremiumOffer.SESSION_16.ordinal()] = 9;
        iArr[PremiumOffer.PREMIUM_BUTTON_MAIN.ordinal()] = 10;
        iArr[PremiumOffer.PREMIUM_LIMIT_PAGE.ordinal()] = 11;
        iArr[PremiumOffer.PREMIUM_LIMIT_JOURNAL.ordinal()] = 12;
        iArr[PremiumOffer.MONTHLY_DISCOUNT.ordinal()] = 13;
        iArr[PremiumOffer.YEARLY_DISCOUNT.ordinal()] = 14;
        $EnumSwitchMapping$0 = iArr;
    }
}
