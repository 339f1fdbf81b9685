// A stand-in for Amplituda (lincollincol/Amplituda, native FFmpeg), not the real library: it
// measures amplitudes in Java. WAV files are read directly, other formats (MP3, AAC, M4A) are
// decoded with Android's MediaExtractor and MediaCodec. Each amplitude is the peak of 50 ms of
// audio, scaled to 0..100.
package com.linc.amplituda;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.linc.amplituda.exceptions.AmplitudaException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Amplituda {
    private static final int WINDOWS_PER_SECOND = 20;

    public Amplituda(Context context) {
    }

    public AmplitudaProcessingOutput<String> processAudio(String audioPath) {
        try {
            File file = new File(audioPath);
            if (!file.exists()) throw new IOException("File not found: " + audioPath);
            Meter meter;
            String name = audioPath.toLowerCase(Locale.US);
            if (name.endsWith(".wav")) meter = readWav(file);
            else meter = readWithCodec(file);
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audioPath, meter.finish(), meter.durationMillis()), null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Could not process " + audioPath, e));
        }
    }

    /** Collects 16-bit samples into one peak per window. */
    private static final class Meter {
        final List<Integer> amplitudes = new ArrayList<>();
        final int window;
        int count;
        int peak;

        Meter(int sampleRate, int channels) {
            this.window = Math.max(1, sampleRate * channels / WINDOWS_PER_SECOND);
        }

        void add(int sample) {
            peak = Math.max(peak, Math.abs(sample));
            if (++count == window) flush();
        }

        void flush() {
            if (count > 0) amplitudes.add(peak * 100 / 32768);
            count = 0;
            peak = 0;
        }

        List<Integer> finish() {
            flush();
            return amplitudes;
        }

        /**
         * Taken from the count of 50 ms windows, so a partial last window counts whole: 21 windows
         * give 1050 ms, whereas the real library reports the audio's own length.
         */
        long durationMillis() {
            return amplitudes.size() * 1000L / WINDOWS_PER_SECOND;
        }
    }

    private static Meter readWav(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] header = new byte[44];
            in.readFully(header);
            ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int channels = h.getShort(22);
            int sampleRate = h.getInt(24);
            int bits = h.getShort(34);
            Meter meter = new Meter(sampleRate, channels);
            byte[] buffer = new byte[8192];
            int read;
            int bytesPerSample = Math.max(1, bits / 8);
            byte[] carry = new byte[4];
            int carried = 0;
            while ((read = in.read(buffer)) > 0) {
                for (int i = 0; i < read; i++) {
                    carry[carried++] = buffer[i];
                    if (carried == bytesPerSample) {
                        int sample;
                        if (bytesPerSample == 1) sample = ((carry[0] & 0xff) - 128) << 8;
                        else sample = (carry[bytesPerSample - 1] << 8) | (carry[bytesPerSample - 2] & 0xff);
                        meter.add(sample);
                        carried = 0;
                    }
                }
            }
            return meter;
        }
    }

    private static Meter readWithCodec(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getAbsolutePath());
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) throw new IOException("No audio track in " + file);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        Meter meter = new Meter(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), channels);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                int in = codec.dequeueInputBuffer(10_000);
                if (in >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                    if (size < 0) {
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(info, 10_000);
            if (out >= 0) {
                ByteBuffer pcm = codec.getOutputBuffer(out).order(ByteOrder.LITTLE_ENDIAN);
                pcm.position(info.offset);
                while (pcm.position() + 1 < info.offset + info.size) meter.add(pcm.getShort());
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        }
        codec.stop();
        codec.release();
        extractor.release();
        return meter;
    }
}
