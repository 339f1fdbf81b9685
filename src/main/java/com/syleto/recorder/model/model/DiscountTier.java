/*
 * Names six discount tiers, and maps each one to an event name string through getEventName.
 */
package com.syleto.recorder.model.model;

public enum DiscountTier {
    DISCOUNT_9,
    DISCOUNT_15,
    DISCOUNT_20,
    DISCOUNT_25,
    DISCOUNT_30,
    DISCOUNT_50;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Each tier returns a fixed string, so DISCOUNT_25 gives "OFFER_25". The default branch throws
     * NoWhenBranchMatchedException and is reached only by a constant that has no case above.
     */
    public final String getEventName() {
        switch (this) {
            case DISCOUNT_9:  return "OFFER_9";
            case DISCOUNT_15: return "OFFER_15";
            case DISCOUNT_20: return "OFFER_20";
            case DISCOUNT_25: return "OFFER_25";
            case DISCOUNT_30: return "OFFER_30";
            case DISCOUNT_50: return "OFFER_50";
            default: throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final String getDiscountCode() {
        return "";
    }
}
