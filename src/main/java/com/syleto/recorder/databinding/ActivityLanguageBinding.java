/*
 * Typed handle for activity_language: inflate and bind return, through DataBindingUtil, the
 * concrete binding registered for that layout.
 */
package com.syleto.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for activity_language; DataBinderMapperImpl builds LanguageBinding for it.
 */
public abstract class ActivityLanguageBinding extends LanguageBaseBinding {

    /**
     * Passes the list and the included toolbar binding on to the base class.
     */
    protected ActivityLanguageBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, IncludedToolbarBinding2 includeToolbar) {
        super(_bindingComponent, _root, recyclerView, includeToolbar);
    }

    /**
     * With attachToParent false, parent only supplies layout params and the caller adds the root.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_language, parent, attachToParent);
    }

    public static ActivityLanguageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
