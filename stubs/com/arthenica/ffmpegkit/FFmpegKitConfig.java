/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls. It runs, in
 * Java, the two commands the app's audio editor builds, on the formats the app records: 16-bit PCM WAV, AAC in
 * ADTS frames (its M4A/AAC recordings) and MP3 (MPEG audio layer III frames):
 *   -i IN -ss START -to END OUT                           keeps START..END (times as HH:mm:ss.SSS or seconds)
 *   -i IN -filter_complex [0:a]atrim=0:S,...;[0:a]atrim=E,...;concat... -map [aout] OUT   removes S..E seconds
 * The output keeps the input's format (WAV cut to the sample, ADTS and MP3 to the frame). Any other command or
 * input fails with return code 1 and a log line.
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
            double from;
            double to;
            boolean keep = args.contains("-ss") && args.contains("-to");
            if (keep) {
                from = seconds(args.get(args.indexOf("-ss") + 1));
                to = seconds(args.get(args.indexOf("-to") + 1));
            } else if (args.contains("-filter_complex")) {
                Matcher m = REMOVE.matcher(args.get(args.indexOf("-filter_complex") + 1));
                if (!m.find()) throw new IOException("unsupported filter");
                from = Double.parseDouble(m.group(1));
                to = Double.parseDouble(m.group(2));
            } else {
                throw new IOException("unsupported command");
            }
            byte[] bytes = Files.readAllBytes(new File(input).toPath());
            if (bytes.length >= 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
                Wav wav = Wav.read(new File(input));
                int start = wav.offset(from);
                int end = Math.max(start, wav.offset(to));
                byte[] pcm;
                if (keep) {
                    pcm = Arrays.copyOfRange(wav.data, start, end);
                } else {
                    pcm = new byte[wav.data.length - (end - start)];
                    System.arraycopy(wav.data, 0, pcm, 0, start);
                    System.arraycopy(wav.data, end, pcm, start, wav.data.length - end);
                }
                wav.write(new File(output), pcm);
            } else {
                Files.write(new File(output).toPath(), Frames.cut(bytes, from, to, keep));
            }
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

    /** An AAC ADTS or MPEG audio layer III stream, cut frame by frame: a frame goes with the time it starts at. */
    private static final class Frames {
        private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        private static final int[] MP3_RATES = {44100, 48000, 32000};
        private static final int[] MP3_V1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        private static final int[] MP3_V2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

        /** The frames starting inside from..to when keep, else those outside it. */
        static byte[] cut(byte[] b, double from, double to, boolean keep) throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int pos = 0;
            if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
                pos = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
            }
            double time = 0;
            int frames = 0;
            while (pos + 7 <= b.length) {
                int b1 = b[pos + 1] & 0xff;
                int b2 = b[pos + 2] & 0xff;
                int length;
                double seconds;
                if ((b[pos] & 0xff) != 0xff) {
                    throw new IOException("no audio frame at byte " + pos);
                } else if ((b1 & 0xf6) == 0xf0) {
                    length = (b[pos + 3] & 3) << 11 | (b[pos + 4] & 0xff) << 3 | (b[pos + 5] & 0xff) >> 5;
                    seconds = 1024.0 * ((b[pos + 6] & 3) + 1) / ADTS_RATES[b2 >> 2 & 0xf];
                } else if ((b1 & 0xe6) == 0xe2 && (b1 >> 3 & 3) != 1) {
                    int version = b1 >> 3 & 3;
                    int rate = MP3_RATES[b2 >> 2 & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                    int kbps = (version == 3 ? MP3_V1_KBPS : MP3_V2_KBPS)[b2 >> 4];
                    length = (version == 3 ? 144000 : 72000) * kbps / rate + (b2 >> 1 & 1);
                    seconds = (version == 3 ? 1152.0 : 576.0) / rate;
                } else {
                    throw new IOException("not an ADTS or MP3 frame at byte " + pos);
                }
                if (length < 7) throw new IOException("bad frame length at byte " + pos);
                boolean inside = time >= from && time < to;
                if (inside == keep) out.write(b, pos, Math.min(length, b.length - pos));
                time += seconds;
                pos += length;
                frames++;
            }
            if (frames == 0) throw new IOException("no audio frames");
            return out.toByteArray();
        }
    }
}
