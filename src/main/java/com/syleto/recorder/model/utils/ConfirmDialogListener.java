/*
 * Adapts a Kotlin Function0 to DialogClickListener, so that each positive click invokes action
 * once.
 */
package com.syleto.recorder.model.utils;

import dialogs.DialogClickListener;

// Runs the given action when the dialog is confirmed.
public final class ConfirmDialogListener implements DialogClickListener {
    final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public ConfirmDialogListener(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.action = action;
    }

    /**
     * A negative click does nothing.
     */
    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        action.invoke();
    }
}
