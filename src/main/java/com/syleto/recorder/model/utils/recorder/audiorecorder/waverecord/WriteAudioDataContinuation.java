/*
 * Holds the suspended state of WaveRecorder.writeAudioDataToStorage between resumptions. The label
 * field tracks where to continue, the L$ and I$ slots keep its locals across suspension points,
 * and result carries the resumed value.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord;

import kotlin.coroutines.Continuation;


public final class WriteAudioDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveRecorder this$0;
    
    public WriteAudioDataContinuation(com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveRecorder waveRecorder, Continuation<Object> completion) {
        super(completion);
        this$0 = waveRecorder;
    }

    // Stores the resumed value, flags the resumption and re-enters the suspend function
    @java.lang.Override()
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With this high bit set, writeAudioDataToStorage can reuse this object instead of
        // allocating a new continuation.
        label |= 0x80000000;
        return this$0.writeAudioDataToStorage(this);
    }
}
