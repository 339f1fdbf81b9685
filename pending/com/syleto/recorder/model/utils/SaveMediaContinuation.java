/*
 * Keeps a suspended MediaStoreSaver.saveMediaToExternalStorage call's two saved objects, resume
 * label and result; invokeSuspend stores the result, sets label's top bit and re-enters the method
 * with null arguments and this object.
 */
package com.syleto.recorder.model.utils;

// Continuation state for MediaStoreSaver.saveMediaToExternalStorage.
public final class SaveMediaContinuation extends ah.c_2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MediaStoreSaver this$0;
    public SaveMediaContinuation(MediaStoreSaver owner, yg.f_2<? super SaveMediaContinuation> c) {
        super(c);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return this$0.saveMediaToExternalStorage(null, null, null, this);
    }
}
