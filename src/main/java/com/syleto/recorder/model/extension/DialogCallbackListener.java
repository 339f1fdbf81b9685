/*
 * Routes positive and negative dialog clicks to two optional no-argument functions, one per
 * button.
 */
package com.syleto.recorder.model.extension;

import dialogs.DialogClickListener;
import kotlin.jvm.functions.Function0;

public final class DialogCallbackListener implements DialogClickListener {
    final Function0 negativeCallback;
    final Function0 positiveCallback;

    public DialogCallbackListener(Function0 positiveCallback, Function0 negativeCallback) {
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    @Override // dialogs.DialogClickListener
    public void onNegativeClick() {
        // Either callback may be null; the local copy is tested so that a click with no callback
        // simply does nothing.
        Function0 callback = this.negativeCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // dialogs.DialogClickListener
    public void onPositiveClick() {
        // Same rule as the negative button: with no positive callback the click is ignored.
        Function0 callback = this.positiveCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
