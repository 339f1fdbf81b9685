/*
 * Holds the suspended state of RecorderDaoDefaults.saveBackups between suspension points: the
 * typed fields keep values that live across a suspension, label records where it stopped, and
 * invokeSuspend re-enters saveBackups with this object.
 */
package com.syleto.recorder.model.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveBackupsContinuation2 extends ContinuationImpl {
  Object L$0;

  boolean Z$0;

  Object L$1;

  Object L$2;

  int label;

  Object result;

  @SuppressWarnings({"rawtypes", "unchecked"})
  public SaveBackupsContinuation2(Continuation<? super SaveBackupsContinuation2> completion) {
    super((Continuation) completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this call as a resumption while keeping the lower bits of label
    // as they were.
    this.label |= Integer.MIN_VALUE;
    // Resumes the suspended default implementation with this continuation
    return RecorderDaoDefaults.saveBackups(null, null, false, this);
  }
}
