/*
 * Keeps a suspended EventEmitter.emit call's two saved objects, resume label and delivered result;
 * invokeSuspend stores the result, sets label's top bit and calls emit again with a null argument
 * and this object.
 */
package com.syleto.recorder.model.utils;

// Continuation state for EventEmitter.emit.
public final class EmitContinuation extends ah.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final EventEmitter this$0;
    public EmitContinuation(EventEmitter owner, yg.f_2<? super EmitContinuation> c) {
        super(c);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return this$0.emit(null, this);
    }
}
