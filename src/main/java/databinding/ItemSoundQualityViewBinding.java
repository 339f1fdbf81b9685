/*
 * Declares the binding type for the sound quality item, whose only view is a list, and how to
 * inflate or bind it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_sound_quality_view; DataBinderMapperImpl builds ItemListBinding for it.
 */
public abstract class ItemSoundQualityViewBinding extends ItemListBindingBase {

    protected ItemSoundQualityViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // The single RecyclerView goes to the base unchanged.
        super(bindingComponent, root, recyclerView);
    }

    public static ItemSoundQualityViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params, and attachToParent decides whether the root is also added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.item_sound_quality_view, parent, attachToParent);
    }

    public static ItemSoundQualityViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
