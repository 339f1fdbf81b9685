/*
 * Typed handle for choose_image_item_layout, a row holding a shaped icon and a divider;
 * DataBindingUtil creates the concrete binding.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for choose_image_item_layout; DataBinderMapperImpl builds StickerItemBinding for it.
 */
public abstract class ChooseImageItemLayoutBinding extends RecorderItemBindingBase {

    /**
     * _root is the view the binding hangs on; root, icon and divider are the views it exposes.
     */
    protected ChooseImageItemLayoutBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout root, com.google.android.material.imageview.ShapeableImageView icon, View divider) {
        super(_bindingComponent, _root, root, icon, divider);
    }

    public static ChooseImageItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.choose_image_item_layout, parent, attachToParent);
    }

    /**
     * view must be the root of an inflated choose_image_item_layout.
     */
    public static ChooseImageItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
