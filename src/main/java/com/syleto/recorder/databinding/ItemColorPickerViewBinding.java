package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_color_picker_view; DataBinderMapperImpl builds ListBinding2 for it.
 */
public abstract class ItemColorPickerViewBinding extends ListBinding {

    protected ItemColorPickerViewBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, recyclerView);
    }

    public static ItemColorPickerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_color_picker_view, parent, attachToParent);
    }

    public static ItemColorPickerViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
