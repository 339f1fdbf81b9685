/*
 * Stand-in for the customised WaveformSeekBar library (JitPack only, not on Maven Central): a small working
 * view with the members the app calls. It draws one bar per amplitude sample, the played part in another
 * colour, the flags and, when asked, the two trim markers; a touch moves the progress, or, with markers drawn,
 * drags a marker it lands near. Progress, max progress and markers are in the app's progress units.
 * Like the customised library it posts the cut screen's player events (package player) on EventBus: a dragged
 * marker (ProgressChangedEvent while moving, PlayFromPositionEvent on release) and, with markers drawn, each
 * progress set from code (UpdateProgressEvent: progress and start marker).
 */
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.waveform.WaveformAction;
import org.greenrobot.eventbus.EventBus;
import player.PlayFromPositionEvent;
import player.ProgressChangedEvent;
import player.UpdateProgressEvent;

public class WaveformSeekBar extends View {
    private static final int SAMPLES = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> flags = new ArrayList<>();
    private int[] sample = new int[0];
    private float progress;
    private float maxProgress = 100f;
    private long realProgress;
    private boolean drawFlag;
    private boolean drawMarker;
    private float startMarker;
    private float endMarker;
    private WaveformAction typeAction = WaveformAction.DELETE;
    private SeekBarOnProgressChanged onProgressChanged;
    /** The marker being dragged: 0 none, 1 start, 2 end. */
    private int dragged;

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSample(int[] sample) {
        this.sample = sample == null ? new int[0] : sample;
        postInvalidate();
    }

    /** Reads the file and shows its amplitudes: 16-bit PCM peaks for a WAV file, byte peaks otherwise. */
    public void setWaveform(File file) {
        if (file == null || !file.exists()) {
            setSample(new int[0]);
            return;
        }
        boolean wav = file.getName().toLowerCase().endsWith(".wav");
        long length = Math.max(0, file.length() - (wav ? 44 : 0));
        int[] peaks = new int[SAMPLES];
        long chunk = Math.max(2, length / SAMPLES);
        try (InputStream in = new FileInputStream(file)) {
            if (wav) in.skip(44);
            byte[] buffer = new byte[(int) Math.min(chunk, 1 << 20)];
            for (int i = 0; i < SAMPLES; i++) {
                int read = in.read(buffer, 0, (int) Math.min(chunk, buffer.length));
                if (read <= 0) break;
                int peak = 0;
                if (wav) {
                    for (int j = 0; j + 1 < read; j += 2) {
                        peak = Math.max(peak, Math.abs((short) ((buffer[j] & 0xff) | (buffer[j + 1] << 8))));
                    }
                } else {
                    for (int j = 0; j < read; j++) peak = Math.max(peak, Math.abs(buffer[j]) << 8);
                }
                peaks[i] = peak;
                if (chunk > read) in.skip(chunk - read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        setSample(peaks);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(value, maxProgress));
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, progress, fromUser);
        if (drawMarker && !fromUser) EventBus.getDefault().post(new UpdateProgressEvent((long) progress, (long) startMarker));
        postInvalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();
    }

    /** The recording's real duration in seconds: the scale of the flags (seconds into the recording). */
    public void setRealProgress(long realProgress) {
        this.realProgress = realProgress;
    }

    public List<Float> getFlags() {
        return flags;
    }

    public void setDrawFlag(boolean drawFlag) {
        this.drawFlag = drawFlag;
        postInvalidate();
    }

    public void setDrawMarker(boolean drawMarker) {
        this.drawMarker = drawMarker;
        postInvalidate();
    }

    public void setTypeAction(WaveformAction typeAction) {
        this.typeAction = typeAction;
        postInvalidate();
    }

    public float getStartMarkerPosition() {
        return startMarker;
    }

    public void setStartMarkerPosition(float position) {
        startMarker = position;
        postInvalidate();
    }

    public float getEndMarkerPosition() {
        return endMarker;
    }

    public void setEndMarkerPosition(float position) {
        endMarker = position;
        postInvalidate();
    }

    /** The start marker, rounded to whole progress units. */
    public int getStartMarkerToMilliseconds() {
        return Math.round(startMarker);
    }

    /** The end marker, rounded to whole progress units. */
    public int getEndMarkerToMilliseconds() {
        return Math.round(endMarker);
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || maxProgress <= 0) return false;
        float value = Math.max(0f, Math.min(event.getX() / getWidth() * maxProgress, maxProgress));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float near = Math.min(Math.abs(value - startMarker), Math.abs(value - endMarker));
            dragged = !drawMarker || near > maxProgress / 10 ? 0 : Math.abs(value - startMarker) <= Math.abs(value - endMarker) ? 1 : 2;
        }
        if (dragged == 0) {
            setProgress(value, true);
            return true;
        }
        float marker = dragged == 1 ? (startMarker = Math.min(value, endMarker)) : (endMarker = Math.max(value, startMarker));
        postInvalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragged = 0;
            EventBus.getDefault().post(new PlayFromPositionEvent(marker));
        } else {
            EventBus.getDefault().post(new ProgressChangedEvent(marker));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;
        int max = 1;
        for (int value : sample) max = Math.max(max, value);
        float step = sample.length == 0 ? 0 : (float) width / sample.length;
        float played = maxProgress <= 0 ? 0 : progress / maxProgress * width;
        for (int i = 0; i < sample.length; i++) {
            float x = i * step;
            float half = Math.max(1f, sample[i] / (float) max * height / 2f);
            paint.setColor(x < played ? Color.rgb(229, 57, 53) : Color.rgb(160, 160, 160));
            canvas.drawRect(x, height / 2f - half, x + Math.max(1f, step - 1f), height / 2f + half, paint);
        }
        if (drawFlag) {
            paint.setColor(Color.rgb(251, 140, 0));
            for (Float flag : flags) {
                float x = realProgress <= 0 ? 0 : flag / realProgress * width;
                canvas.drawRect(x - 1, 0, x + 1, height, paint);
            }
        }
        if (drawMarker && maxProgress > 0) {
            paint.setColor(Color.rgb(46, 125, 50));
            canvas.drawRect(startMarker / maxProgress * width - 2, 0, startMarker / maxProgress * width + 2, height, paint);
            canvas.drawRect(endMarker / maxProgress * width - 2, 0, endMarker / maxProgress * width + 2, height, paint);
        }
    }
}
