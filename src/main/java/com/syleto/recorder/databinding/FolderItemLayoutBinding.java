/*
 * Typed handle for folder_item_layout, a folder row with thumbnail and preview images, a more
 * icon, name and count texts, and a divider. DataBindingUtil builds the concrete binding on
 * inflate or bind.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.google.android.material.imageview.ShapeableImageView;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for folder_item_layout; DataBinderMapperImpl builds FolderItemBinding for it.
 */
public abstract class FolderItemLayoutBinding extends FolderItemBaseBinding {

    /**
     * The two ShapeableImageViews and the two TextViews share types, so their order must match the
     * base class constructor.
     */
    protected FolderItemLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView ivThumbnail, ShapeableImageView ivPreview, AppCompatImageView ivMore, TextView tvName, TextView tvCount, View viewDivider) {
        super(_bindingComponent, _root, rootLayout, ivThumbnail, ivPreview, ivMore, tvName, tvCount, viewDivider);
    }

    public static FolderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.folder_item_layout, parent, attachToParent);
    }

    /**
     * Reuses the binding already tied to view if there is one.
     */
    public static FolderItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
