package com.syleto.recorder.model.model;

/**
 * Maps each DiscountTier ordinal to a case number from 1 to 6. Any option without an entry stays
 * 0 and matches no case.
 */
public abstract class DiscountMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DiscountTier.values().length];
        iArr[DiscountTier.DISCOUNT_9.ordinal()] = 1;
        iArr[DiscountTier.DISCOUNT_15.ordinal()] = 2;
        iArr[DiscountTier.DISCOUNT_20.ordinal()] = 3;
        iArr[DiscountTier.DISCOUNT_25.ordinal()] = 4;
        iArr[DiscountTier.DISCOUNT_30.ordinal()] = 5;
        iArr[DiscountTier.DISCOUNT_50.ordinal()] = 6;
        $EnumSwitchMapping$0 = iArr;
    }
}
