/*
 * Keeps BackupService.retryQueryAndSave's progress across suspensions: one int in I$0, four
 * references in L$0 to L$3, the step in label and the resumed value in result.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.retryQueryAndSave.
public final class RetryQueryAndSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int I$0;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   int label;
   Object result;
   final BackupService backupService;

   public RetryQueryAndSaveContinuation(BackupService service, kotlin.coroutines.Continuation<? super RetryQueryAndSaveContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets label's sign bit, which marks a resumption in the Kotlin coroutine convention.
      this.label |= Integer.MIN_VALUE;
      // Calls back with nulls, zero and this object as the continuation.
      return this.backupService.retryQueryAndSave(null, null, 0, null, null, this);
   }
}
