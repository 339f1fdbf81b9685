/*
 * Two modes, MASTER and SECRET, with getEntries returning them as a list built once from values().
 */
package com.syleto.recorder.model.model;

import kotlin.enums.EnumEntries;

public enum SecretMode {
    MASTER,
    SECRET;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
