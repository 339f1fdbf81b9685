/*
 * Lets BackupService.checkDownloadFileToRestore pause and continue. label records the step it
 * reached, L$0 keeps one saved reference, and result takes the value delivered on resume.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.checkDownloadFileToRestore.
public final class CheckDownloadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final BackupService backupService;

   public CheckDownloadFileContinuation(BackupService service, kotlin.coroutines.Continuation<? super CheckDownloadFileContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks label as a resumption in the usual Kotlin coroutine scheme; the
      // method is then re-entered with null arguments and this object.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.checkDownloadFileToRestore(null, null, this);
   }
}
