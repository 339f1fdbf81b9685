/*
 * Resumes RecorderRepository.searchRecorders: invokeSuspend saves the value it was resumed with in
 * result, flags label, and calls the method again with this object as its continuation.
 */
package com.syleto.recorder.model.database.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchRecordersContinuation extends ContinuationImpl {
    int label;
    Object result;
    final RecorderRepository this$0;

    public SearchRecordersContinuation(RecorderRepository recorderRepository, Continuation<? super SearchRecordersContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = recorderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps any lower bits; null fills
        // both other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchRecorders(null, null, this);
    }
}
