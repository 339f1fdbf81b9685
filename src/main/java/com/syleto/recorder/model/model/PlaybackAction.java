package com.syleto.recorder.model.model;

import kotlin.enums.EnumEntries;

/**
 * Playback commands in declaration order: PLAY, PAUSE, RESUME, STOP.
 */
public enum PlaybackAction {
    PLAY,
    PAUSE,
    RESUME,
    STOP;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.c_2.q(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
