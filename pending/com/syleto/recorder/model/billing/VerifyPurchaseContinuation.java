/*
 * Holds the resume state for verifyPurchase: invokeSuspend saves the incoming value in result,
 * sets label's top bit, and calls verifyPurchase again, passing this object last.
 */
package com.syleto.recorder.model.billing;

public final class VerifyPurchaseContinuation extends ah.c_2 {
    Object firstArg;
    Object result;
    Object secondArg;
    int label;
    final BaseInAppPurchase owner;

    public VerifyPurchaseContinuation(BaseInAppPurchase owner, yg.f_2<? super VerifyPurchaseContinuation> $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyPurchase(null, this);
    }
}
