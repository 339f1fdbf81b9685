/*
 * Typed handle for activity_input_passcode: four digit images, ten number key texts, and delete,
 * cancel, error and title texts. DataBindingUtil creates the concrete binding on inflate or bind.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_input_passcode; DataBinderMapperImpl builds PinLockBinding for it.
 */
public abstract class ActivityInputPasscodeBinding extends PinLockBindingBase {

    /**
     * The argument order must match the base class constructor exactly: most views share the
     * TextView type, so a swapped pair would still compile.
     */
    protected ActivityInputPasscodeBinding(Object bindingComponent, View root, ImageView digit1, ImageView digit2, ImageView digit3, ImageView digit4, LinearLayout animatedView, IncludedToolbarBinding2 actionBar, TextView tvCancel, TextView keyDelete, TextView tvError, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView tvTitle) {
        super(bindingComponent, root, digit1, digit2, digit3, digit4, animatedView, actionBar, tvCancel, keyDelete, tvError, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, tvTitle);
    }

    /**
     * attachToParent true adds the inflated root to parent at once.
     */
    public static ActivityInputPasscodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_input_passcode, parent, attachToParent);
    }

    /**
     * view must be the root of an inflated activity_input_passcode.
     */
    public static ActivityInputPasscodeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
