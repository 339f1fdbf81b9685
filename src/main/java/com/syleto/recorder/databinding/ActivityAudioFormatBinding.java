/*
 * Typed handle for activity_audio_format: inflate and bind go through DataBindingUtil, which hands
 * back the concrete binding registered for that layout, cast to this type.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_audio_format; DataBinderMapperImpl builds AudioFormatBinding for it.
 */
public abstract class ActivityAudioFormatBinding extends AudioFormatBaseBinding {

    /**
     * Only passes the list and the included toolbar binding on to the base class.
     */
    protected ActivityAudioFormatBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView, IncludedToolbarBinding2 toolbar) {
        super(_bindingComponent, _root, recyclerView, toolbar);
    }

    public static ActivityAudioFormatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_audio_format, parent, attachToParent);
    }

    /**
     * Returns the binding already tied to view, or makes one.
     */
    public static ActivityAudioFormatBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
