/*
 * Defines three call kinds: incoming, outgoing and voice.
 */
package com.syleto.recorder.model.model;

public enum CallType {
    INCOMING,
    OUTGOING,
    VOICE;

    /**
     * Built once from values(); getEntries hands back this same list on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
