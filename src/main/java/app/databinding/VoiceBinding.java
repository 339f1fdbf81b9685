/*
 * Base for the voice recording screen binding: final references to the start, pause, resume, stop,
 * delete and save icons, the AudioRecordView, the timer, status and title labels and the root
 * layout, plus a settable VoiceViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel;
import com.syleto.recorder.ui.voice.widget.AudioRecordView;

public abstract class VoiceBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivStart;
	public final AppCompatImageView ivPause;
	public final AppCompatImageView ivResume;
	public final AppCompatImageView ivStop;
	public final AppCompatImageView ivDelete;
	public final AppCompatImageView ivSave;
	public final AudioRecordView audioRecordView;
	public final TextView tvTimer;
	public final TextView tvStatus;
	public final TextView tvTitle;
	public VoiceViewModel viewModel;

public VoiceBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivStart, AppCompatImageView ivPause, AppCompatImageView ivResume, AppCompatImageView ivStop, AppCompatImageView ivDelete, AppCompatImageView ivSave, AudioRecordView audioRecordView, TextView tvTimer, TextView tvStatus, TextView tvTitle) {
	// Five observable slots are reserved, the most of these base classes, for a subclass to
	// register observable view model fields in with updateRegistration.
	super(_bindingComponent, _root, 5);
	this.rootLayout = rootLayout;
	this.ivStart = ivStart;
	this.ivPause = ivPause;
	this.ivResume = ivResume;
	this.ivStop = ivStop;
	this.ivDelete = ivDelete;
	this.ivSave = ivSave;
	this.audioRecordView = audioRecordView;
	this.tvTimer = tvTimer;
	this.tvStatus = tvStatus;
	this.tvTitle = tvTitle;
}

}
