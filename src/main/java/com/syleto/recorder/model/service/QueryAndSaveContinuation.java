/*
 * Saves BackupService.queryAndSave's progress between suspensions: six references in L$0 to L$5,
 * one boolean in Z$0, the step in label and the delivered value in result.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.queryAndSave.
public final class QueryAndSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object L$4;
   Object L$5;
   boolean Z$0;
   int label;
   Object result;
   final BackupService backupService;

   public QueryAndSaveContinuation(BackupService service, kotlin.coroutines.Continuation<? super QueryAndSaveContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks label as a resumption under the Kotlin coroutine scheme.
      this.label |= Integer.MIN_VALUE;
      // Re-enters with null and false arguments, passing this object as the continuation.
      return this.backupService.queryAndSave(null, null, null, false, null, this);
   }
}
