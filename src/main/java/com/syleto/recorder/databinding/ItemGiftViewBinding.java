package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_gift_view; DataBinderMapperImpl builds GiftBindingImpl for it.
 */
public abstract class ItemGiftViewBinding extends SummaryBindingBase {

    protected ItemGiftViewBinding(Object _bindingComponent, View _root, ConstraintLayout clRoot, AppCompatImageView ivIcon, TextView tvTitle, TextView tvDetail) {
        super(_bindingComponent, _root, clRoot, ivIcon, tvTitle, tvDetail);
    }

    public static ItemGiftViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gift_view, parent, attachToParent);
    }

    public static ItemGiftViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
