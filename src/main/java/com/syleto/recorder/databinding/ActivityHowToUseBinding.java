/*
 * Typed handle for activity_how_to_use: DataBindingUtil builds the concrete binding on inflate or
 * bind and returns it as this type.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_how_to_use; DataBinderMapperImpl builds ToolbarTitlesBinding for it.
 */
public abstract class ActivityHowToUseBinding extends PlanBindingBase {

    /**
     * Forwards the root layout, the toolbar binding and the three text views, in the order the
     * base class takes them.
     */
    protected ActivityHowToUseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, IncludedToolbarBinding2 actionBar, TextView titleText, TextView priceText, TextView actionText) {
        super(bindingComponent, root, rootLayout, actionBar, titleText, priceText, actionText);
    }

    public static ActivityHowToUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_how_to_use, parent, attachToParent);
    }

    /**
     * Reuses the binding already tied to view if there is one, otherwise creates it.
     */
    public static ActivityHowToUseBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
