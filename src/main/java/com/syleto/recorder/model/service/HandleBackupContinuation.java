/*
 * Keeps BackupService.handleBackup's suspended progress: three references in L$0 to L$2, the
 * resume step in label and the delivered value in result.
 */
package com.syleto.recorder.model.service;

// Suspension state of BackupService.handleBackup.
public final class HandleBackupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;
   final BackupService backupService;

   public HandleBackupContinuation(BackupService service, kotlin.coroutines.Continuation<? super HandleBackupContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags label with the sign bit used by Kotlin coroutines for a resumption, then calls
      // handleBackup with null arguments and this state.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.handleBackup(null, null, this);
   }
}
