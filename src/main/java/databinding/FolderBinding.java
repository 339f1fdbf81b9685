package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_folder; DataBinderMapperImpl builds FolderFragmentBinding for it.
 */
public abstract class FolderBinding extends FolderBaseBinding {

    protected FolderBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, AppCompatImageView ivAdd, ImageViewPair toolbar) {
        super(_bindingComponent, _root, recyclerView, ivAdd, toolbar);
    }

    public static FolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_folder, parent, attachToParent);
    }

    public static FolderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
