/*
 * Typed handle for activity_background, whose concrete binding DataBindingUtil creates on inflate
 * or bind. The constructor passes the root layout, background image, list and toolbar binding to
 * the base class.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_background; DataBinderMapperImpl builds BackgroundBinding for it.
 */
public abstract class ActivityBackgroundBinding extends BackgroundBindingBase {

    protected ActivityBackgroundBinding(Object _bindingComponent, View _root, ConstraintLayout clRoot, AppCompatImageView ivBackground, RecyclerView rvList, IncludedToolbarBinding2 toolbar) {
        super(_bindingComponent, _root, clRoot, ivBackground, rvList, toolbar);
    }

    /**
     * With attachToParent false, parent only supplies layout params and the caller must add the
     * root itself.
     */
    public static ActivityBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_background, parent, attachToParent);
    }

    /**
     * view must be the root of an inflated activity_background.
     */
    public static ActivityBackgroundBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
