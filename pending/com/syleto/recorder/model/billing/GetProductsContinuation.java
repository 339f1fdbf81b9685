/*
 * Holds the resume state for getProducts: invokeSuspend saves the incoming value, marks label with
 * its top bit, and calls getProducts again with this object last.
 */
package com.syleto.recorder.model.billing;

public final class GetProductsContinuation extends ah.c_2 {
    Object result;
    int label;
    final BaseInAppPurchase owner;

    public GetProductsContinuation(BaseInAppPurchase owner, yg.f_2<? super GetProductsContinuation> $completion) {
        super($completion);
        this.owner=owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProducts(null, null, this);
    }
}
