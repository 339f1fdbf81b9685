/*
 * Lists premium offers, each with a string value, an event name from getEventName and a
 * notification id. isRetentionOffer and isSessionOffer sort the constants into retention and
 * session groups; the PREMIUM_* constants and the two discount offers belong to neither.
 */
package com.syleto.recorder.model.model;

import kotlin.enums.EnumEntries;

public enum PremiumOffer {
    RETENTION_N3("reten_n=3"),
    RETENTION_N4("reten_n=4"),
    RETENTION_N5("reten_n=5"),
    RETENTION_M2("reten_m=2"),
    RETENTION_M3_AND_ABOVE("reten_m>=3"),
    SESSION_FIRST("session_first"),
    SESSION_7("session_7"),
    SESSION_10("session_10"),
    SESSION_16("session_16"),
    PREMIUM_BUTTON_MAIN("premiumButtonMain"),
    PREMIUM_LIMIT_PAGE("premiumLimitPage"),
    PREMIUM_LIMIT_JOURNAL("premiumLimitJournal"),
    MONTHLY_DISCOUNT("monthlyDiscount"),
    YEARLY_DISCOUNT("yearlyDiscount");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * The value string differs from the event name, e.g. RETENTION_M3_AND_ABOVE carries
     * "reten_m>=3" but reports RETENTION_OFFER_M3.
     */
    private final String value;

    PremiumOffer(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Names do not always follow the constant: MONTHLY_DISCOUNT maps to PREMIUM_MONTHLY_CANCEL and
     * YEARLY_DISCOUNT to PREMIUM_TRIAL_CANCEL.
     */
    public final String getEventName() {
        String str;
        switch (this) {
            case RETENTION_N3:
                str = "RETENTION_OFFER_N3";
                break;
            case RETENTION_N4:
                str = "RETENTION_OFFER_N4";
                break;
            case RETENTION_N5:
                str = "RETENTION_OFFER_N5";
                break;
            case RETENTION_M2:
                str = "RETENTION_OFFER_M2";
                break;
            case RETENTION_M3_AND_ABOVE:
                str = "RETENTION_OFFER_M3";
                break;
            case SESSION_FIRST:
                str = "PREMIUM_SESSION_FIRST";
                break;
            case SESSION_7:
                str = "PREMIUM_SESSION_7";
                break;
            case SESSION_10:
                str = "PREMIUM_SESSION_10";
                break;
            case SESSION_16:
                str = "PREMIUM_SESSION_16";
                break;
            case PREMIUM_BUTTON_MAIN:
                str = "PREMIUM_BUTTON_MAIN";
                break;
            case PREMIUM_LIMIT_PAGE:
                str = "PREMIUM_LIMIT_PAGE";
                break;
            case PREMIUM_LIMIT_JOURNAL:
                str = "PREMIUM_LIMIT_JOURNAL";
                break;
            case MONTHLY_DISCOUNT:
                str = "PREMIUM_MONTHLY_CANCEL";
                break;
            case YEARLY_DISCOUNT:
                str = "PREMIUM_TRIAL_CANCEL";
                break;
            // Every constant has a case, so this branch is reached only if a constant is added
            // without a matching case.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return str;
    }

    public final int getNotificationId() {
        // MONTHLY_DISCOUNT gives -10 and YEARLY_DISCOUNT gives -11; every other offer shares -12.
        return this != MONTHLY_DISCOUNT ? this != YEARLY_DISCOUNT ? -12 : -11 : -10;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isRetentionOffer() {
        // True for the five RETENTION_* constants; the list is rebuilt on each call.
        return kotlin.collections.CollectionsKt.listOf(new PremiumOffer[]{RETENTION_N3, RETENTION_N4, RETENTION_N5, RETENTION_M2, RETENTION_M3_AND_ABOVE}).contains(this);
    }

    public final boolean isSessionOffer() {
        // True for the four SESSION_* constants, SESSION_FIRST included; the list is rebuilt on
        // each call.
        return kotlin.collections.CollectionsKt.listOf(new PremiumOffer[]{SESSION_7, SESSION_10, SESSION_16, SESSION_FIRST}).contains(this);
    }
}
