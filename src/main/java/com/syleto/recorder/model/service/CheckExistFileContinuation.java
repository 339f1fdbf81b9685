package com.syleto.recorder.model.service;

// Suspension state of BackupService.checkExistFileToRestore.
public final class CheckExistFileContinuation extends ah.c_2 {
   Object L$0;
   int label;
   Object result;
   final BackupService backupService;

   public CheckExistFileContinuation(BackupService service, yg.f_2<? super CheckExistFileContinuation> continuation) {
      super(continuation);
      this.backupService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks re-entry; checkExistFileToRestore resumes at label with its saved local
      // from L$0.
      this.label |= Integer.MIN_VALUE;
      return this.backupService.checkExistFileToRestore(null, null, this);
   }
}
