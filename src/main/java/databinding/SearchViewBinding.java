/*
 * Declares the binding type for the search bar, with clear and search icons around a text field,
 * and the two ways to obtain it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_search_view; DataBinderMapperImpl builds SearchBinding2 for it.
 */
public abstract class SearchViewBinding extends SearchBinding {

    /**
     * ivClear and ivSearch share a type, so they must stay in this order to match the base.
     */
    protected SearchViewBinding(Object _bindingComponent, View _root, AppCompatImageView ivClear, AppCompatImageView ivSearch, LinearLayoutCompat layoutSearch, AppCompatEditText edtSearch) {
        super(_bindingComponent, _root, ivClear, ivSearch, layoutSearch, edtSearch);
    }

    public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_view, parent, attachToParent);
    }

    public static SearchViewBinding bind(View view) {
        // Returns the binding that view already carries, if any, instead of creating a new one.
        return DataBindingUtil.bind(view);
    }
}
