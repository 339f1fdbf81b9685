/*
 * Binds a progress layout. mapBindings is asked for a one-slot array with no id table, so only the
 * root, a ConstraintLayout, is found. setVariable stores a BaseViewModel under variable id 23 in
 * the inherited viewModel field and rejects any other id. executeBindings only clears the dirty
 * bitmask that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.ProgressBarDialogBinding;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class ToolbarBindingImpl extends ProgressBarDialogBinding {

   public long dirtyFlags = -1L;

   public ToolbarBindingImpl(View root) {
      // A null id table means no child views are looked up, so slot 0 holds the root.
      this(root, mapBindings(null, root, 1, null, null));
   }

   private ToolbarBindingImpl(View root, Object[] bindings) {
      super(null, root);
      ConstraintLayout contentProgress = ((ConstraintLayout) bindings[0]);
      contentProgress.setTag(null);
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
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object viewModel) {
      boolean variableSet = true;
      if(23 == variableId) {
         // Throws ClassCastException if the value is not a BaseViewModel.
         this.viewModel = (BaseViewModel) viewModel;
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
