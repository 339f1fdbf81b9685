/*
 * Resumes refreshPurchases$suspendImpl: the delivered value goes into result, label gains its sign
 * bit, and the call is made again with false and this object.
 */
package com.syleto.recorder.model.billing;

public final class RefreshPurchasesContinuation extends ah.c_2 {
    Object firstArg;
    Object secondArg;
    boolean flagArg;
    Object result;
    int label;
    final BaseInAppPurchase owner;

    public RefreshPurchasesContinuation(BaseInAppPurchase owner, yg.f_2<? super RefreshPurchasesContinuation> $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR leaves label's lower bits as they were, so only the top bit changes.
        this.label |= Integer.MIN_VALUE;
        return BaseInAppPurchase.refreshPurchases$suspendImpl(this.owner, false, this);
    }
}
