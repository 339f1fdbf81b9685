/*
 * Abstract binding for a search bar layout holding search and clear icons, their container and the
 * text field. The 0 passed to the superclass means it observes nothing. The two icons share a
 * type, so subclasses must keep the constructor's argument order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearch;
    public final LinearLayoutCompat layoutSearch;
    public final AppCompatEditText edtSearch;

    public SearchBinding(Object _bindingComponent, View _root, AppCompatImageView ivClear, AppCompatImageView ivSearch, LinearLayoutCompat layoutSearch, AppCompatEditText edtSearch) {
        super(_bindingComponent, _root, 0);
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
        this.edtSearch = edtSearch;
    }
}
