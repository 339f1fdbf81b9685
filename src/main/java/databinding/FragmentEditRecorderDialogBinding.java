/*
 * Declares the binding type for the recording edit dialog and how to get one: inflate creates the
 * view tree, and bind reuses a tree already inflated. DataBindingUtil decides which concrete
 * binding comes back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_edit_recorder_dialog; DataBinderMapperImpl builds EditRecorderBinding2 for it.
 */
public abstract class FragmentEditRecorderDialogBinding extends EditRecorderBindingBase {

    /**
     * Order matters here: the five TextViews share one type, so a swap still compiles but files a
     * view under another name.
     */
    protected FragmentEditRecorderDialogBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, EditText nameInput, AppCompatImageView backIcon, ProgressBar progressBar, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView durationText, TextView dateText, TextView sizeText) {
        super(bindingComponent, root, rootLayout, contentLayout, nameInput, backIcon, progressBar, itemList, titleText, subtitleText, durationText, dateText, sizeText);
    }

    public static FragmentEditRecorderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new root is added to parent; in either case parent lends
        // its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_recorder_dialog, parent, attachToParent);
    }

    public static FragmentEditRecorderDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
