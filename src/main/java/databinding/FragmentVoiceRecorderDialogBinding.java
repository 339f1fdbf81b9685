/*
 * Declares the binding type for the voice recorder dialog: six control icons, an AudioRecordView
 * and three texts, plus inflate and bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.syleto.recorder.ui.voice.widget.AudioRecordView;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_voice_recorder_dialog; DataBinderMapperImpl builds VoiceControlBinding for it.
 */
public abstract class FragmentVoiceRecorderDialogBinding extends VoiceBinding {

    /**
     * The six icons share one type, so their order must match the base constructor. A swap
     * compiles but wires, say, ivPause where ivResume is expected.
     */
    protected FragmentVoiceRecorderDialogBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivStart, AppCompatImageView ivPause, AppCompatImageView ivResume, AppCompatImageView ivStop, AppCompatImageView ivDelete, AppCompatImageView ivSave, AudioRecordView audioRecordView, TextView tvTimer, TextView tvStatus, TextView tvTitle) {
        super(_bindingComponent, _root, rootLayout, ivStart, ivPause, ivResume, ivStop, ivDelete, ivSave, audioRecordView, tvTimer, tvStatus, tvTitle);
    }

    public static FragmentVoiceRecorderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params; the root is added to parent only when
        // attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voice_recorder_dialog, parent, attachToParent);
    }

    public static FragmentVoiceRecorderDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
