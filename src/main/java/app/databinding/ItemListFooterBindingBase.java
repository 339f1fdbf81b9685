/*
 * Stores the footer list variable and the RecyclerView passed by a subclass; the 0 tells
 * ViewDataBinding there are no observable fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListFooterBindingBase extends androidx.databinding.ViewDataBinding {

    public ArrayList mItems;
      public final RecyclerView recyclerView;

    public ItemListFooterBindingBase(Object bindingComponent, View root, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
