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
 * The type the screens use for item_premium_upgrade_item_layout; DataBinderMapperImpl builds PremiumItemBinding2 for it.
 */
public abstract class ItemPremiumUpgradeItemLayoutBinding extends RecordItemBaseBinding {

    protected ItemPremiumUpgradeItemLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivIcon, TextView tvTitle, TextView tvSubtitle, TextView tvTime, TextView tvDetail) {
        super(_bindingComponent, _root, rootLayout, ivIcon, tvTitle, tvSubtitle, tvTime, tvDetail);
    }

    public static ItemPremiumUpgradeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_premium_upgrade_item_layout, parent, attachToParent);
    }

    public static ItemPremiumUpgradeItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
