package app.recorder;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * A recorder the RecordingService drives: MicMediaRecorder (AAC, M4A) or AudioRecorder (MP3, WAV),
 * as RecorderFactory picks. Paths are left without nullness so either recorder may take String?.
 */
public interface Recorder2 {
    void setOutputFile(String path);

    void setOutputFile(FileDescriptor fileDescriptor);

    boolean getIsRecording();

    int getMaxAmplitude();

    void prepareRecorder();

    void startRecorder(String path);

    void pauseRecorder();

    void resumeRecorder();

    void stopRecorder(boolean save);

    void releaseRecorder() throws IOException;
}
