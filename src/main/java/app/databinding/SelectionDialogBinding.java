/*
 * Abstract binding for a selection dialog with a RecyclerView and a title view. It carries a
 * String title and a raw ArrayList of items as plain variables and reserves no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SelectionDialogBinding extends ViewDataBinding {
    public SelectionDialogBinding(Object obj, View view, RecyclerView listView, TextView titleView) {
        super(obj, view, 0);
        this.listView = listView;
        this.titleView = titleView;
    }

    public final RecyclerView listView;

    public final TextView titleView;

    public String title;

    public ArrayList items;
}
