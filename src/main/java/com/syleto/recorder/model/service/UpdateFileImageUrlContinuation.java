/*
 * Suspension state for BackupService.updateFileImageURL that keeps only label and result, so no
 * local references are saved across its pauses.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.updateFileImageURL.
public final class UpdateFileImageUrlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final BackupService backupService;

   public UpdateFileImageUrlContinuation(BackupService service, kotlin.coroutines.Continuation<? super UpdateFileImageUrlContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label tells the method it is being resumed under the Kotlin coroutine
      // scheme; it is re-entered with null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.updateFileImageURL(null, null, this);
   }
}
