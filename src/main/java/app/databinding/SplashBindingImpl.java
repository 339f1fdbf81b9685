/*
 * Binds a splash layout. A logo card, a welcome image, a guideline and a progress bar are mapped
 * to slots 1 to 4, mapBindings fills a five-slot array, and only the progress bar is passed to
 * ProgressBinding. invalidateAll sets the dirty bitmask and executeBindings clears it without
 * touching any view. setVariable reports success for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.voicerecoder.syleto.R;

public final class SplashBindingImpl extends ProgressBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.cvLogo, 1);
      sViewsWithIds.put(R.id.ivWelcome, 2);
      sViewsWithIds.put(R.id.guideline, 3);
      sViewsWithIds.put(R.id.progressBar, 4);
   }

   public long dirtyFlags = -1L;

   public SplashBindingImpl(View root) {
      this(root, mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private SplashBindingImpl(View root, Object[] bindings) {
      // Slot 4 holds the progress bar because R.id.progressBar is put at index 4 in sViewsWithIds.
      super(null, root, ((ProgressBar) bindings[4]));
      CardView cvLogo = ((CardView) bindings[1]);
      Guideline guideline = ((Guideline) bindings[3]);
      AppCompatImageView ivWelcome = ((AppCompatImageView) bindings[2]);
      ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0]);
      // Clears the root layout's view tag once mapBindings has matched the root to slot 0.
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
