/*
 * Typed entry points for item_intro_view: inflate and bind call DataBindingUtil, which picks the
 * binding class for the layout, and return it as this type; BannerBindingBase stores the image
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_intro_view; DataBinderMapperImpl builds BannerBinding for it.
 */
public abstract class ItemIntroViewBinding extends BannerBindingBase {

    protected ItemIntroViewBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    public static ItemIntroViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_intro_view, parent, attachToParent);
    }

    /**
     * If the view already carries a binding, DataBindingUtil returns that one.
     */
    public static ItemIntroViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
