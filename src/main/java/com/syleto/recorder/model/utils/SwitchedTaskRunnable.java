/*
 * Reports an FFmpegCallback outcome through AudioEditor and picks the report by an integer fixed
 * at construction.
 */
package com.syleto.recorder.model.utils;

// Hands the callback to AudioEditor: operation 0 goes to notifySuccess, any other to notifyCancel.
public final class SwitchedTaskRunnable implements Runnable {
    public final int operation;
    public final FFmpegCallback callback;
    /**
     * The constructor takes callback first and operation second, the reverse of the field order.
     */
    public SwitchedTaskRunnable(FFmpegCallback callback, int operation) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int label = this.operation;
        FFmpegCallback callback = this.callback;
        switch(label) {
          case 0:
            AudioEditor.INSTANCE.notifySuccess(callback);
            return;
          // Every nonzero operation, negative ones included, reports a cancel.
          default:
            AudioEditor.INSTANCE.notifyCancel(callback);
            return;
        }
    }
}
