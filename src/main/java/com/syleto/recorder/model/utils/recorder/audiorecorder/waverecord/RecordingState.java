/*
 * Lists the three recorder states (recording, paused, stopped) and exposes them as a Kotlin
 * EnumEntries list.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord;

import kotlin.enums.EnumEntries;

public enum RecordingState {
    RECORDING,
    PAUSE,
    STOP;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
