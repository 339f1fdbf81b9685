/*
 * Binds a welcome screen layout. Eleven ids, from the scroll container to the policy label, are
 * mapped to slots 1 to 11, and mapBindings fills a twelve-slot array with the root in slot 0. The
 * private constructor casts each slot to its view type but passes no view to BaseBinding, which
 * receives only the root. executeBindings clears the dirty bitmask that invalidateAll sets without
 * writing to any view, and setVariable accepts only variable id 23.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class WelcomeBindingImpl extends BaseBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.container, 1);
      sViewsWithIds.put(R.id.tvWelcome, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      sViewsWithIds.put(R.id.llPhoneStatus, 4);
      sViewsWithIds.put(R.id.tvPhoneStatus, 5);
      sViewsWithIds.put(R.id.llOverlay, 6);
      sViewsWithIds.put(R.id.tvOverlay, 7);
      sViewsWithIds.put(R.id.ivBanner, 8);
      sViewsWithIds.put(R.id.tvContinue, 9);
      sViewsWithIds.put(R.id.pbLoading, 10);
      sViewsWithIds.put(R.id.tvPolicy, 11);
   }

   public long dirtyFlags = -1L;

   public WelcomeBindingImpl(View root) {
      // Twelve is one more than the highest index in sViewsWithIds, 11, which leaves slot 0 free
      // for the root.
      this(root, mapBindings(null, root, 12, null, sViewsWithIds));
   }

   private WelcomeBindingImpl(View root, Object[] bindings) {
      super(null, root);
      // Each cast throws ClassCastException if the inflated view at that slot has a different
      // type, so these casts check the layout's view types at construction.
      NestedScrollView container = ((NestedScrollView) bindings[1]);
      AppCompatImageView ivBanner = ((AppCompatImageView) bindings[8]);
      LinearLayoutCompat llOverlay = ((LinearLayoutCompat) bindings[6]);
      LinearLayoutCompat llPhoneStatus = ((LinearLayoutCompat) bindings[4]);
      ProgressBar pbLoading = ((ProgressBar) bindings[10]);
      TextView tvContinue = ((TextView) bindings[9]);
      TextView tvOverlay = ((TextView) bindings[7]);
      TextView tvPhoneStatus = ((TextView) bindings[5]);
      TextView tvPolicy = ((TextView) bindings[11]);
      TextView tvTitle = ((TextView) bindings[3]);
      TextView tvWelcome = ((TextView) bindings[2]);
      ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0]);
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
         // The value 2 is nonzero, so hasPendingBindings returns true until executeBindings resets
         // it to 0.
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object viewModel) {
      boolean variableSet = true;
      if(23 == variableId) {
         // The argument is cast but not kept, and a value of any other type throws
         // ClassCastException.
         BaseViewModel model = (BaseViewModel) viewModel;
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
