package com.syleto.recorder.model.model;

public enum CallType {
    INCOMING,
    OUTGOING,
    VOICE;

    /**
     * Built once at class load from values(), which lists constants in declaration order.
     */
    private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

    public static bh.a_2 getEntries() {
        return $ENTRIES;
    }
}
