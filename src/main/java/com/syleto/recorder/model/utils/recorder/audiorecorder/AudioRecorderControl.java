/*
 * Recorder backend contract covering the output target, the lifecycle calls and amplitude reads;
 * only release declares a checked IOException.
 */
package com.syleto.recorder.model.utils.recorder.audiorecorder;

import java.io.FileDescriptor;
import java.io.IOException;

public interface AudioRecorderControl {

    void setOutputFile(String path);

    void setOutputFile(FileDescriptor descriptor);

    void prepareRecording();

    void startRecording(String file);

    void pauseRecording();

    void resumeRecording();

    void stopRecording(boolean delete);

    int getMaxAmplitude();

    void releaseRecording() throws IOException;
}
