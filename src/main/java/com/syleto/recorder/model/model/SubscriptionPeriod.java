/*
 * Three subscription periods, each with a lowercase string from getValue, for example LIFETIME
 * gives "lifetime".
 */
package com.syleto.recorder.model.model;

import kotlin.enums.EnumEntries;

public enum SubscriptionPeriod {
    YEARLY("yearly"),
    LIFETIME("lifetime"),
    MONTHLY("monthly");

    /**
     * Built once from values(), so entries keep declaration order: YEARLY, LIFETIME, MONTHLY.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    SubscriptionPeriod(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
