/*
 * Fourteen actions on a recording, from VIEW to WATCH_VIDEO, with getEntries listing them in
 * declaration order.
 */
package com.syleto.recorder.model.model;

import kotlin.enums.EnumEntries;

public enum RecordAction {
    VIEW,
    RENAME,
    EDIT,
    ADD_FOLDER,
    DOWNLOAD,
    ADD_SECRET,
    SHARE,
    NOTE,
    TRASH,
    FIND,
    REMOVE_SECRET,
    RESTORE,
    DELETE,
    WATCH_VIDEO;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
