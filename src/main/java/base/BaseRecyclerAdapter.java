package base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over items, which callers change in place before notifying. Subclasses make a
 * row holder with onCreateViewHolder(parent) and fill it in onBindViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final List<T> items;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public abstract RecyclerViewHolder onCreateViewHolder(@Nullable ViewGroup parent);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public abstract void onBindViewHolder(@Nullable RecyclerViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }
}
