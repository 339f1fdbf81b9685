/*
 * Typed entry points for fragment_app_bottom_sheet_dialog: inflate and bind ask DataBindingUtil,
 * which chooses the binding class for the layout, and return it as this type; the list and title
 * views go unchanged to SelectionDialogBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_app_bottom_sheet_dialog; DataBinderMapperImpl builds SelectionDialogBindingImpl for it.
 */
public abstract class FragmentAppBottomSheetDialogBinding extends SelectionDialogBinding {

    protected FragmentAppBottomSheetDialogBinding(Object obj, View view, RecyclerView listView, TextView titleView) {
        super(obj, view, listView, titleView);
    }

    public static FragmentAppBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_app_bottom_sheet_dialog, parent, attachToParent);
    }

    /**
     * If the view already carries a binding, DataBindingUtil hands back that one rather than a new
     * one.
     */
    public static FragmentAppBottomSheetDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
