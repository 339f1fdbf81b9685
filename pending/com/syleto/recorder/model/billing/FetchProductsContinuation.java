/*
 * Resumes a suspended fetchProducts call: invokeSuspend saves the delivered value in result, sets
 * the sign bit of label, and re-enters the static suspendImpl with this object.
 */
package com.syleto.recorder.model.billing;

public final class FetchProductsContinuation extends ah.c_2 {
    Object result;
    int label;
    final BaseInAppPurchase owner;

    public FetchProductsContinuation(BaseInAppPurchase owner, yg.f_2<? super FetchProductsContinuation> $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BaseInAppPurchase.fetchProducts$suspendImpl(this.owner, null, this);
    }
}
