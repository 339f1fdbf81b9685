/*
 * Keeps a suspended RecorderActions.share call's one saved object, resume label and result;
 * invokeSuspend stores the result, sets label's top bit and calls share again with null arguments
 * and itself.
 */
package com.syleto.recorder.model.utils;

// Continuation state for RecorderActions.share.
public final class ShareContinuation extends ah.c_2 {
    Object L$0;
    int label;
    Object result;
    final RecorderActions this$0;
    public ShareContinuation(RecorderActions owner, yg.f_2<? super ShareContinuation> c) {
        super(c);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return this$0.share(null, null, this);
    }
}
