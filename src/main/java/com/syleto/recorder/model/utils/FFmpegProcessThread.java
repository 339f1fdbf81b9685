/*
 * Blocks on a shared CyclicBarrier until all of its parties arrive, then passes query and callback
 * to AudioEditor.INSTANCE.process.
 */
package com.syleto.recorder.model.utils;

import java.util.concurrent.CyclicBarrier;

// Waits on the barrier, then runs the FFmpeg query.
public final class FFmpegProcessThread extends Thread {
    final CyclicBarrier gate;
    final String[] query;
    final FFmpegCallback callback;
    public FFmpegProcessThread(CyclicBarrier gate, String[] query, FFmpegCallback callback) {
        this.gate = gate;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // If the wait is interrupted or the barrier breaks, process is never called, and the
            // exception leaves run unchanged through sneakyThrow.
            gate.await();
            AudioEditor.INSTANCE.process(query, callback);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
