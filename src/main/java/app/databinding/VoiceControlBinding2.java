/*
 * Base for a compact voice control binding: root layout, start and stop icons, an action row and
 * status, timer and title labels, with a settable VoiceViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel;

public abstract class VoiceControlBinding2 extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivStart;
	public final AppCompatImageView ivStop;
	public final LinearLayoutCompat llActions;
	public final TextView tvStatus;
	public final TextView tvTimer;
	public final TextView tvTitle;
	public VoiceViewModel viewModel;

public VoiceControlBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivStart, AppCompatImageView ivStop, LinearLayoutCompat llActions, TextView tvStatus, TextView tvTimer, TextView tvTitle) {
	// Three observable slots are reserved for updateRegistration, fewer than the five VoiceBinding
	// reserves for the same view model type.
	super(_bindingComponent, _root, 3);
	this.rootLayout = rootLayout;
	this.ivStart = ivStart;
	this.ivStop = ivStop;
	this.llActions = llActions;
	this.tvStatus = tvStatus;
	this.tvTimer = tvTimer;
	this.tvTitle = tvTitle;
}

}
