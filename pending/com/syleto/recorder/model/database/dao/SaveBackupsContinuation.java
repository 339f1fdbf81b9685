/*
 * Holds the suspended state of FolderBackupSaver.saveBackups in the L$ and Z$ fields, label and
 * result; resuming stores the result, sets the top bit of label and calls saveBackups again with
 * this object as its continuation.
 */
package com.syleto.recorder.model.database.dao;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SaveBackupsContinuation extends ContinuationImpl {
  Object L$0;
  
  Object L$1;
  
  Object L$2;
  
  boolean Z$0;
  
  int label;
  
  Object result;
  
  public SaveBackupsContinuation(Continuation<? super SaveBackupsContinuation> completion) {
    super(completion);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return FolderBackupSaver.saveBackups(null, null, false, this);
  }
}
