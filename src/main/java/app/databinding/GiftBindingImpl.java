/*
 * Binds a gift view layout. Four ids are mapped to slots 1 to 4, mapBindings fills a five-slot
 * array, and the private constructor passes the root and the close, hours and minute views up to
 * the superclass. invalidateAll sets the dirty bitmask and executeBindings clears it without
 * updating any view. setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class GiftBindingImpl extends com.syleto.recorder.databinding.ItemGiftViewBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.imClose, 1);
      sViewsWithIds.put(R.id.tvHours, 2);
      sViewsWithIds.put(R.id.tvMinute, 3);
      sViewsWithIds.put(R.id.ivGiftBox, 4);
   }

   public long dirtyFlags = -1L;

   public GiftBindingImpl(View root) {
      this(root, mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private GiftBindingImpl(View root, Object[] bindings) {
      // Each cast throws ClassCastException if the inflated view at that slot has a different
      // type.
      super(null, root, ((ConstraintLayout) bindings[0]), ((AppCompatImageView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]));
      ConstraintLayout clRoot = ((ConstraintLayout) bindings[0]);
      AppCompatImageView ivGiftBox = ((AppCompatImageView) bindings[4]);
      clRoot.setTag(null);
      // Tagging the root with this binding under R.id.dataBinding lets the library look the
      // binding up from the view later.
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
