package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_text_format_menu_view; DataBinderMapperImpl builds ItemListFooterBinding for it.
 */
public abstract class ItemTextFormatMenuViewBinding extends ItemListFooterBindingBase {

    protected ItemTextFormatMenuViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    public static ItemTextFormatMenuViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_text_format_menu_view, parent, attachToParent);
    }

    public static ItemTextFormatMenuViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
