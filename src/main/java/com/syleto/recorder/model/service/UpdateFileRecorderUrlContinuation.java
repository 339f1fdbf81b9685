package com.syleto.recorder.model.service;

// Suspension state of BackupService.updateFileRecorderURL.
public final class UpdateFileRecorderUrlContinuation extends ah.c_2 {
   int label;
   Object result;
   final BackupService backupService;

   public UpdateFileRecorderUrlContinuation(BackupService service, yg.f_2<? super UpdateFileRecorderUrlContinuation> continuation) {
      super(continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // No locals are kept here, so resuming updateFileRecorderURL needs only result and the
      // flagged label.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.updateFileRecorderURL(null, null, this);
   }
}
