package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord;

import enums.EnumEntryList;

public enum RecordingState {
    RECORDING,
    PAUSE,
    STOP;

    /**
     * Reordering these constants changes their ordinals.
     */
    private static final EnumEntryList $ENTRIES = com.bumptech.glide.c_2.q(values());

    /**
     * Returns the one list built when the class loads.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
