/*
 * Suspension state for BackupService.updateFileRecorderURL with just label and result, so no
 * references are held between steps.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.updateFileRecorderURL.
public final class UpdateFileRecorderUrlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final BackupService backupService;

   public UpdateFileRecorderUrlContinuation(BackupService service, kotlin.coroutines.Continuation<? super UpdateFileRecorderUrlContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks a resumption by setting label's sign bit, as Kotlin coroutines do, then calls the
      // method again with nulls and this state.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.updateFileRecorderURL(null, null, this);
   }
}
