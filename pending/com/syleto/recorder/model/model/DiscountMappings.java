/*
 * Maps each listed DiscountOption ordinal to a case number from 1 to 6 in the order written, so
 * DISCOUNT_9 gives 1 and DISCOUNT_50 gives 6; any option not listed keeps 0.
 */
package com.syleto.recorder.model.model;

public abstract class DiscountMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DiscountOption.values().length];
        iArr[DiscountOption.DISCOUNT_9.ordinal()] = 1;
        iArr[DiscountOption.DISCOUNT_15.ordinal()] = 2;
        iArr[DiscountOption.DISCOUNT_20.ordinal()] = 3;
        iArr[DiscountOption.DISCOUNT_25.ordinal()] = 4;
        iArr[DiscountOption.DISCOUNT_30.ordinal()] = 5;
        iArr[DiscountOption.DISCOUNT_50.ordinal()] = 6;
        $EnumSwitchMapping$0 = iArr;
    }
}
