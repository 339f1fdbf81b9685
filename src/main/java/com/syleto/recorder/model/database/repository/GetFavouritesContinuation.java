/*
 * Resumes RecorderRepository.getFavourites: invokeSuspend stores the value it was resumed with,
 * flags label, and calls the method again with this object as its continuation.
 */
package com.syleto.recorder.model.database.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFavouritesContinuation extends ContinuationImpl {
    int label;
    Object result;
    final RecorderRepository this$0;

    public GetFavouritesContinuation(RecorderRepository recorderRepository, Continuation<? super GetFavouritesContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = recorderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps any lower bits; null is
        // passed in place of the other argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFavourites(null, this);
    }
}
