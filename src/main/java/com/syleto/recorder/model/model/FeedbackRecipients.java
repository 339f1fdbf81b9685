/*
 * Provides fixed lists of feedback recipients, two in TO and one in CC, through a single shared
 * instance.
 */
package com.syleto.recorder.model.model;

import java.util.ArrayList;

public final class FeedbackRecipients {
    private static final ArrayList<String> TO = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"contact.one@mail.example", "contact.two@mail.example"});
    public static final FeedbackRecipients INSTANCE = new FeedbackRecipients();
    private static final ArrayList<String> CC = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"contact.three@mail.example"});

    private FeedbackRecipients() {
    }

    /**
     * Returns the shared list itself, so a caller that edits it changes what every later caller
     * gets.
     */
    public final ArrayList<String> getCC() {
        return CC;
    }

    public final ArrayList<String> getTO() {
        return TO;
    }
}
