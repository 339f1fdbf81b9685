package com.syleto.recorder.model.service;

// Suspension state of BackupService.updateFileImageURL.
public final class UpdateFileImageUrlContinuation extends ah.c_2 {
   int label;
   Object result;
   final BackupService backupService;

   public UpdateFileImageUrlContinuation(BackupService service, yg.f_2<? super UpdateFileImageUrlContinuation> continuation) {
      super(continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // No locals are kept here, so resuming updateFileImageURL needs only result and the flagged
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.updateFileImageURL(null, null, this);
   }
}
