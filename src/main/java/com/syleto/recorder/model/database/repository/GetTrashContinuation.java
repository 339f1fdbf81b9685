/*
 * Resumes RecorderRepository.getTrash: invokeSuspend keeps the value it was resumed with in
 * result, flags label, and re-enters getTrash with this object as its continuation.
 */
package com.syleto.recorder.model.database.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTrashContinuation extends ContinuationImpl {
    int label;
    Object result;
    final RecorderRepository this$0;

    public GetTrashContinuation(RecorderRepository recorderRepository, Continuation<? super GetTrashContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = recorderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so any value already held in the
        // lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTrash(this);
    }
}
