/*
 * Carries GoogleDriveFileService.getOrCreateFolder across suspension. L$0 and L$1 hold two saved
 * references, label holds the step to resume at, and result holds the value handed back.
 */
package com.syleto.recorder.model.service;

// Suspension state of GoogleDriveFileService.getOrCreateFolder.
public final class FolderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final GoogleDriveFileService googleDriveFileService;

   public FolderContinuation(GoogleDriveFileService service, kotlin.coroutines.Continuation<? super FolderContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.googleDriveFileService = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks this as a resumption, per the Kotlin coroutine convention; the
      // method is re-entered with a null name and this object.
      this.label |= Integer.MIN_VALUE;
      return this.googleDriveFileService.getOrCreateFolder(null, this);
   }
}
