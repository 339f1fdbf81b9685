/*
 * Holds the list variable and the RecyclerView that shows it, with no observable slots; subclasses
 * set mItems in setVariable and read it when binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListBindingBase extends androidx.databinding.ViewDataBinding {

    public ArrayList mItems;
      public final RecyclerView recyclerView;

    public ItemListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
