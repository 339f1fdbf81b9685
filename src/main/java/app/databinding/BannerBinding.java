/*
 * Binds an intro banner model to one image view. setVariable stores the model under variable id 11
 * and sets bit 0x1, invalidateAll sets bit 0x2, and both then ask for a rebind. executeBindings
 * takes the flags and clears them under the object's lock, reads the banner's value and hands it
 * to a shared binding adapter that sets the image. The flags field is the only state shared
 * between the setters and the binding pass, so every access to it is synchronized.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.voicerecoder.syleto.R;

public final class BannerBinding extends app.databinding.ItemIntroViewBinding {

    public BannerBinding(View root) {
        // mapBindings fills two slots from the inflated tree: slot 0 is the root linear layout and
        // slot 1 is the image.
        this(root, mapBindings(null, root, 2, null, null));
    }

    // the layout's views are mapped once and handed to the base constructor
    private BannerBinding(View root, Object[] bindings) {
        super(null, root
                , (ImageView) bindings[1]
                );
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns the flags rather than ORing them, so a full invalidation leaves
                // only 0x2, which the 0x3 mask in executeBindings still matches.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing, so the caller can tell that this binding
        // does not use that variable.
        if (11 == variableId) {
            this.mBanner = (com.syleto.recorder.model.model.IntroData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bannerBanner = 0;
        com.syleto.recorder.model.model.IntroData banner = mBanner;

        // After setVariable the flags are 0x1 and after invalidateAll they are 0x2; either one
        // ANDed with 0x3 is non-zero, so both paths re-read the banner.
        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.banner
                    bannerBanner = banner.getBanner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, so the image is set with 0 when no banner is bound.
            binding.BindingAdapters.setImageResource(this.imageView, bannerBanner);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
