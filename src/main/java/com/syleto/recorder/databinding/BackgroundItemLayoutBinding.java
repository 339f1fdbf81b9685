/*
 * Typed handle for one row of background_item_layout, created by DataBindingUtil on inflate or
 * bind.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.google.android.material.imageview.ShapeableImageView;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for background_item_layout; DataBinderMapperImpl builds SelectableItemBinding2 for it.
 */
public abstract class BackgroundItemLayoutBinding extends ShapeableImageBindingBase {

    /**
     * Passes the shaped thumbnail, the badge icon and the divider on to the base class.
     */
    protected BackgroundItemLayoutBinding(Object bindingComponent, View root, ShapeableImageView thumbnail, AppCompatImageView badgeIcon, View divider) {
        super(bindingComponent, root, thumbnail, badgeIcon, divider);
    }

    /**
     * For a list row attachToParent must be false, since RecyclerView adds the row itself.
     */
    public static BackgroundItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.background_item_layout, parent, attachToParent);
    }

    /**
     * Returns the binding already tied to view, or makes one.
     */
    public static BackgroundItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
