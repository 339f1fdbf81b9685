/*
 * Builds one table that maps each listed FileAction constant's ordinal to a case number from 1 to
 * 13, in the order RENAME through SHARE written below. The result does not depend on the order in
 * which FileAction declares its constants: whatever ordinal TRASH has, that slot holds 6.
 */
package com.syleto.recorder.model.utils;

import com.syleto.recorder.model.model.FileAction;

/** FileActionSwitchMap (compiler-synthesized). */
public abstract class FileActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by FileAction's constant count. Each write catches NoSuchFieldError, so a constant
        // missing at run time leaves its slot at 0, and so does any constant not listed here.
        int[] mapping = new int[FileAction.values().length];
        try {
            mapping[FileAction.RENAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.ADD_FOLDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.ADD_SECRET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.NOTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.TRASH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.FIND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.REMOVE_SECRET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.RESTORE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.VIEW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.DELETE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.DOWNLOAD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileAction.SHARE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
