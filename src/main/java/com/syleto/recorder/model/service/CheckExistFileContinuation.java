/*
 * Keeps BackupService.checkExistFileToRestore's progress between suspensions: one saved reference
 * in L$0, the step in label and the resumed value in result.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.checkExistFileToRestore.
public final class CheckExistFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final BackupService backupService;

   public CheckExistFileContinuation(BackupService service, kotlin.coroutines.Continuation<? super CheckExistFileContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label flags a resumption under the Kotlin coroutine convention before the
      // method is called again with nulls and this state.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.checkExistFileToRestore(null, null, this);
   }
}
