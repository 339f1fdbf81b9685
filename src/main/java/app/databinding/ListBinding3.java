/*
 * Abstract binding for a layout holding one RecyclerView plus a raw ArrayList of items, with no
 * observable fields registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ListBinding3 extends ViewDataBinding {
    public ListBinding3(Object obj, View view, RecyclerView list) {
        super(obj, view, 0);
        this.list = list;
    }

    public final RecyclerView list;

    public ArrayList items;
}
