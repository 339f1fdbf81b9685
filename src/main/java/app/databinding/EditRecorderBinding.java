/*
 * Collects the views of a recording edit screen: play, back and save controls, a waveform seek
 * bar, current and total time labels, name, date, size and duration labels, a progress bar and an
 * included toolbar binding. A concrete subclass supplies every view through the constructor, which
 * assigns each one to a public final field. The viewModel field is not part of the constructor, so
 * that subclass sets it and reads it during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.masoudss.lib.WaveformSeekBar;
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel;

public abstract class EditRecorderBinding extends ViewDataBinding {

   /**
    * The toolbar is a nested binding object rather than a view, so its own views are reached
    * through it.
    */
   public final IncludedToolbarBinding2 includedToolbar;

   public final AppCompatImageView ivBack;

   public final AppCompatImageView ivPlay;

   public final AppCompatImageView ivSave;

   public final ConstraintLayout layoutBottom;

   public final ConstraintLayout layoutControls;

   public final RelativeLayout layoutWaveform;

   public final ConstraintLayout layoutTop;

   public final ConstraintLayout rootLayout;

   public final ProgressBar progressBar;

   public final TextView tvDate;

   public final TextView tvDuration;

   public final TextView tvName;

   public final TextView tvCurrentTime;

   public final TextView tvTotalTime;

   public final TextView tvSize;

   public final WaveformSeekBar waveformSeekBar;

   /**
    * It is not final and not set in the constructor, so it stays null until something assigns it.
    */
   public EditRecorderViewModel viewModel;

   public EditRecorderBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                              ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
                              ConstraintLayout layoutControls, AppCompatImageView ivPlay,
                              AppCompatImageView ivBack, AppCompatImageView ivSave,
                              ProgressBar progressBar, RelativeLayout layoutWaveform,
                              IncludedToolbarBinding2 includedToolbar,
                              TextView tvCurrentTime, TextView tvTotalTime, TextView tvName, TextView tvDate,
                              TextView tvSize, TextView tvDuration, WaveformSeekBar waveformSeekBar) {
      // Seven is the number of observable local fields that ViewDataBinding reserves listener
      // slots for, and it has to match the values an implementing subclass watches.
      super(_bindingComponent, _root, 7);
      this.rootLayout = rootLayout;
      this.layoutTop = layoutTop;
      this.layoutBottom = layoutBottom;
      this.layoutControls = layoutControls;
      this.ivPlay = ivPlay;
      this.ivBack = ivBack;
      this.ivSave = ivSave;
      this.progressBar = progressBar;
      this.layoutWaveform = layoutWaveform;
      this.includedToolbar = includedToolbar;
      this.tvCurrentTime = tvCurrentTime;
      this.tvTotalTime = tvTotalTime;
      this.tvName = tvName;
      this.tvDate = tvDate;
      this.tvSize = tvSize;
      this.tvDuration = tvDuration;
      this.waveformSeekBar = waveformSeekBar;
   }
}
