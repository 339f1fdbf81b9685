/*
 * Holds the resume state for restore: invokeSuspend stores the delivered value in result, sets
 * label's sign bit, and calls restore$suspendImpl again with this object.
 */
package com.syleto.recorder.model.billing;

public final class RestorePurchasesContinuation extends ah.c_2 {
    Object firstArg;
    Object result;
    int label;
    final BaseInAppPurchase owner;

    public RestorePurchasesContinuation(BaseInAppPurchase owner, yg.f_2<? super RestorePurchasesContinuation> $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BaseInAppPurchase.restore$suspendImpl(this.owner, this);
    }
}
