/*
 * Binds one BottomBarMenu entry to a bar item's views. setVariable stores the item and marks it
 * dirty, and executeBindings later reads the item's selected state and icon and applies tints and
 * the image. Both share a dirty-flag word guarded by the instance lock: 0x1 means the item changed
 * and 0x2 means a full rebind.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.bottombar.BottomBarMenu;
import com.voicerecoder.syleto.R;

public final class BottomBarItemBindingImpl extends com.syleto.recorder.databinding.ItemBottomBarLayoutBinding {

    /**
     * Starts with every bit set, so the first pass treats all views as stale.
     */
    public long dirtyFlags = -1L;

    public BottomBarItemBindingImpl(View root) {
        // Three slots, all found through binding tags: slot 0 is the root layout, slot 1 the
        // container and slot 2 the icon.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private BottomBarItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2]);
        this.container.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // Only variable id 13 is the item; any other id returns false, so the caller knows the
        // value was not taken.
        if (13 == variableId) {
            item = (BottomBarMenu) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BottomBarMenu item = this.item;
        int drawableResId = 0;
        boolean itemSelected = false;
        int colorRes = 0;
        int backgrounColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults stay as not selected and drawable 0, so the icon gets
            // the normal color.
            if (item != null) {
                itemSelected = item.isSelected();
                drawableResId = item.getIcon();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemSelected ? 0x8L : 0x4L;
                dirtyFlags |= itemSelected ? 0x20L : 0x10L;
            }

            // A selected item resolves bottomBarSelectedColor, while an unselected or null item
            // resolves bottomBarNormalColor.
            colorRes = ViewDataBinding.getColorFromResource(this.icon, itemSelected ? R.color.bottomBarSelectedColor : R.color.bottomBarNormalColor);

            backgrounColor = ViewDataBinding.getColorFromResource(this.container, R.color.transparent);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Tint lists are applied only on API 21 and above, but the image resource is set on
            // every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(ColorStateList.valueOf(backgrounColor));
                this.icon.setImageTintList(ColorStateList.valueOf(colorRes));
            }
            binding.BindingAdapters.setImageResource(this.icon, drawableResId);
        }
    }
}
