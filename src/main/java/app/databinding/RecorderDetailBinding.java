/*
 * Abstract base for a recording detail screen. It exposes play, pause, share, delete, rename,
 * favorite, speed and navigation icons and their container layouts. It also holds time, size, date
 * and status texts, a plain seek bar and a waveform seek bar, a progress block and an included
 * toolbar binding. Subclasses fill every view field once through the constructor and may set the
 * view model field. The 6 passed to the superclass reserves six observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel;

public abstract class RecorderDetailBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layoutProgress;
    public final com.masoudss.lib.WaveformSeekBar waveformSeekBar;
    /**
     * A nested binding for the included toolbar layout, not a view.
     */
    public final IncludedToolbarBinding2 toolbar;
    public final com.syleto.recorder.ui.call.widget.CustomDotView dotView;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final android.widget.TextView tvCurrentTime;
    public final android.widget.SeekBar seekBar;
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutShare;
    public final android.widget.TextView tvStatus;
    public final androidx.appcompat.widget.AppCompatImageView ivFavorite;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    public final android.widget.TextView tvDuration;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRecord;
    public final android.widget.TextView tvSize;
    public final androidx.appcompat.widget.AppCompatImageView ivPause;
    public final android.widget.TextView tvDate;
    public final androidx.appcompat.widget.AppCompatImageView ivRename;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle;
    public final androidx.appcompat.widget.AppCompatImageView ivMore;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlay;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDelete;
    public final android.widget.TextView tvTotalTime;
    public final androidx.appcompat.widget.AppCompatImageView ivSpeed;
    public final android.widget.TextView tvName;
    public final androidx.appcompat.widget.AppCompatImageView ivPlay;
    /**
     * Not final, unlike the view fields, so it can be replaced after construction.
     */
    public RecorderDetailViewModel mViewModel;

    /**
     * Parameters run in a different order from the field declarations, starting with the four
     * container layouts. Several parameters share a type, so a swapped argument still compiles; a
     * subclass must follow this parameter order exactly.
     */
    public RecorderDetailBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout layoutRecord, androidx.constraintlayout.widget.ConstraintLayout layoutPlay, androidx.constraintlayout.widget.ConstraintLayout layoutShare, androidx.constraintlayout.widget.ConstraintLayout layoutDelete, com.syleto.recorder.ui.call.widget.CustomDotView dotView, androidx.appcompat.widget.AppCompatImageView ivPlay, androidx.appcompat.widget.AppCompatImageView ivPause, androidx.appcompat.widget.AppCompatImageView ivShare, androidx.appcompat.widget.AppCompatImageView ivDelete, androidx.appcompat.widget.AppCompatImageView ivRename, androidx.appcompat.widget.AppCompatImageView ivFavorite, androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatImageView ivMore, androidx.appcompat.widget.AppCompatImageView ivSpeed, androidx.constraintlayout.widget.ConstraintLayout layoutProgress, android.widget.ProgressBar progressBar, IncludedToolbarBinding2 toolbar, android.widget.TextView tvTitle, android.widget.TextView tvDuration, android.widget.TextView tvCurrentTime, android.widget.TextView tvTotalTime, android.widget.TextView tvDate, android.widget.TextView tvSize, android.widget.TextView tvSubtitle, android.widget.TextView tvName, android.widget.TextView tvStatus, android.widget.SeekBar seekBar, com.masoudss.lib.WaveformSeekBar waveformSeekBar) {
        // Six observable slots, so the local field ids used with updateRegistration and seen in
        // onFieldChange range from 0 to 5.
        super(_bindingComponent, _root, 6);
        this.layoutRecord = layoutRecord;
        this.layoutPlay = layoutPlay;
        this.layoutShare = layoutShare;
        this.layoutDelete = layoutDelete;
        this.dotView = dotView;
        this.ivPlay = ivPlay;
        this.ivPause = ivPause;
        this.ivShare = ivShare;
        this.ivDelete = ivDelete;
        this.ivRename = ivRename;
        this.ivFavorite = ivFavorite;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivSpeed = ivSpeed;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvDate = tvDate;
        this.tvSize = tvSize;
        this.tvSubtitle = tvSubtitle;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.seekBar = seekBar;
        this.waveformSeekBar = waveformSeekBar;
    }
}
