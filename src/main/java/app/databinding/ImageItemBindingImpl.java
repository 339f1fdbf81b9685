/*
 * Binds a layout that shows a single image. Only the image view's id is registered, in slot 1, so
 * mapBindings fills a two-slot array with the root in slot 0, and both views are passed to the
 * superclass. Binding amounts to a dirty bitmask that invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class ImageItemBindingImpl extends databinding.ItemInboxMenuItemLayoutBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.imageView, 1);
   }

   public long dirtyFlags = -1L;

   public ImageItemBindingImpl(View root) {
      // The size 2 must be larger than the highest slot index in sViewsWithIds, here 1, or
      // mapBindings has no slot for the image view.
      this(root, mapBindings(null, root, 2, null, sViewsWithIds));
   }

   private ImageItemBindingImpl(View root, Object[] bindings) {
      super(null, root, ((ConstraintLayout) bindings[0]), ((AppCompatImageView) bindings[1]));
      rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean onFieldChange(int index, Object value, int fieldId) {
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object viewModel) {
      return true;
   }
}
