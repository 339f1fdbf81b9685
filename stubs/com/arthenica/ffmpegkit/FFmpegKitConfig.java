/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls. It runs, in
 * Java, the two commands the app's audio editor builds, on 16-bit PCM WAV input:
 *   -i IN -ss START -to END OUT                           keeps START..END (times as HH:mm:ss.SSS or seconds)
 *   -i IN -filter_complex [0:a]atrim=0:S,...;[0:a]atrim=E,...;concat... -map [aout] OUT   removes S..E seconds
 * The output keeps the input's WAV format. Any other command or input fails with return code 1 and a log line.
 */
package com.arthenica.ffmpegkit;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKitConfig {
    private static final Pattern REMOVE = Pattern.compile("atrim=0:([0-9.]+),.*atrim=([0-9.]+),");
    private static volatile LogCallback logCallback;

    private FFmpegKitConfig() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** Logs are handed over synchronously, so none is ever in transmission. */
    public static int messagesInTransmit(long sessionId) {
        return 0;
    }

    public static void ffmpegExecute(FFmpegSession session) {
        List<String> args = Arrays.asList(session.getArguments());
        try {
            String input = args.get(args.indexOf("-i") + 1);
            String output = args.get(args.size() - 1);
            Wav wav = Wav.read(new File(input));
            byte[] pcm;
            if (args.contains("-ss") && args.contains("-to")) {
                int from = wav.offset(seconds(args.get(args.indexOf("-ss") + 1)));
                int to = Math.max(from, wav.offset(seconds(args.get(args.indexOf("-to") + 1))));
                pcm = Arrays.copyOfRange(wav.data, from, to);
            } else if (args.contains("-filter_complex")) {
                Matcher m = REMOVE.matcher(args.get(args.indexOf("-filter_complex") + 1));
                if (!m.find()) throw new IOException("unsupported filter");
                int from = wav.offset(Double.parseDouble(m.group(1)));
                int to = Math.max(from, wav.offset(Double.parseDouble(m.group(2))));
                pcm = new byte[wav.data.length - (to - from)];
                System.arraycopy(wav.data, 0, pcm, 0, from);
                System.arraycopy(wav.data, to, pcm, from, wav.data.length - to);
            } else {
                throw new IOException("unsupported command");
            }
            wav.write(new File(output), pcm);
            session.complete(0);
        } catch (Exception e) {
            log(session, "ffmpeg: " + e);
            session.complete(1);
        }
    }

    private static void log(FFmpegSession session, String message) {
        session.addLog(message);
        LogCallback callback = logCallback;
        if (callback != null) callback.apply(new Log(session.getSessionId(), 16, message));
    }

    /** Seconds from "HH:mm:ss.SSS", "mm:ss" or plain seconds. */
    static double seconds(String time) {
        double total = 0;
        for (String part : time.split(":")) total = total * 60 + Double.parseDouble(part);
        return total;
    }

    /** A 16-bit PCM WAV file: its format chunk and its samples. */
    private static final class Wav {
        final byte[] format;
        final byte[] data;
        final int byteRate;
        final int blockAlign;

        private Wav(byte[] format, byte[] data) {
            this.format = format;
            this.data = data;
            ByteBuffer f = ByteBuffer.wrap(format).order(ByteOrder.LITTLE_ENDIAN);
            this.byteRate = f.getInt(8);
            this.blockAlign = Math.max(1, f.getShort(12));
        }

        static Wav read(File file) throws IOException {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (b.remaining() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
                throw new IOException("not a WAV file: " + file);
            }
            byte[] format = null;
            int pos = 12;
            while (pos + 8 <= b.limit()) {
                int id = b.getInt(pos);
                int size = b.getInt(pos + 4);
                int start = pos + 8;
                int end = (int) Math.min((long) start + Math.max(0, size), b.limit());
                if (id == 0x20746d66) format = Arrays.copyOfRange(b.array(), start, end);
                if (id == 0x61746164 && format != null) return new Wav(format, Arrays.copyOfRange(b.array(), start, end));
                pos = end + (size & 1);
            }
            throw new IOException("no audio data in " + file);
        }

        int offset(double seconds) {
            long bytes = (long) (seconds * byteRate);
            bytes -= bytes % blockAlign;
            return (int) Math.max(0, Math.min(bytes, data.length));
        }

        void write(File file, byte[] pcm) throws IOException {
            ByteBuffer header = ByteBuffer.allocate(20 + format.length + 8).order(ByteOrder.LITTLE_ENDIAN);
            header.putInt(0x46464952).putInt(4 + 8 + format.length + 8 + pcm.length).putInt(0x45564157);
            header.putInt(0x20746d66).putInt(format.length).put(format);
            header.putInt(0x61746164).putInt(pcm.length);
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(header.array(), 0, header.position());
                out.write(pcm);
            }
        }
    }
}
