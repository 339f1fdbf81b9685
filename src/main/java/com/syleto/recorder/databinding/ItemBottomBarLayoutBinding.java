/*
 * Typed handle for item_bottom_bar_layout, one bar item made of a container and an icon, created
 * by DataBindingUtil on inflate or bind.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_bottom_bar_layout; DataBinderMapperImpl builds BottomBarItemBindingImpl for it.
 */
public abstract class ItemBottomBarLayoutBinding extends BottomBarItemBinding {

    /**
     * Hands the container and the icon to the base class; obj is the binding component.
     */
    protected ItemBottomBarLayoutBinding(Object obj, View view, ConstraintLayout container, AppCompatImageView icon) {
        super(obj, view, container, icon);
    }

    /**
     * attachToParent true adds the item to parent at once.
     */
    public static ItemBottomBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bottom_bar_layout, parent, attachToParent);
    }

    /**
     * Returns the existing binding of view, or makes one.
     */
    public static ItemBottomBarLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
