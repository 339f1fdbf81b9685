/*
 * Binding for an expandable row layout. The static table maps view ids to slots, the public
 * constructor has mapBindings fill a nine-slot array from the inflated tree, and the private
 * constructor hands those slots to the superclass and tags the root. Binding state is a single
 * dirty bitmask that invalidateAll sets, hasPendingBindings tests and executeBindings clears; no
 * values are written to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class ExpandableItemBindingImpl extends app.databinding.ItemShowcaseCustomViewBinding {

   /**
    * Each id maps to its slot in the bindings array. Slot 0 is the root, so the ids start at 1,
    * and the highest, 8, fits the array size of 9 passed to mapBindings.
    */
   public static final SparseIntArray sDefaultFlags = new SparseIntArray();

   static {
      sDefaultFlags.put(R.id.container, 1);
      sDefaultFlags.put(R.id.flArrowTop, 2);
      sDefaultFlags.put(R.id.ivArrowTop, 3);
      sDefaultFlags.put(R.id.llDescription, 4);
      sDefaultFlags.put(R.id.tvTitle, 5);
      sDefaultFlags.put(R.id.tvTitleDetail, 6);
      sDefaultFlags.put(R.id.flArrowDown, 7);
      sDefaultFlags.put(R.id.ivArrowDown, 8);
   }

   public long dirtyFlags = -1L;

   public ExpandableItemBindingImpl(View root) {
      this(root, mapBindings(null, root, 9, null, sDefaultFlags));
   }

   private ExpandableItemBindingImpl(View root, Object[] bindings) {
      super(null, root, ((ConstraintLayout) bindings[1]), ((FrameLayout) bindings[0]), ((FrameLayout) bindings[7]), ((FrameLayout) bindings[2]), ((AppCompatImageView) bindings[8]), ((AppCompatImageView) bindings[3]), ((TextView) bindings[5]), ((TextView) bindings[6]));
      LinearLayoutCompat llDescription = ((LinearLayoutCompat) bindings[4]);
      containerLayout.setTag(null);
      // Registering this binding under the dataBinding tag lets the data binding library find it
      // again from the root view.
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
