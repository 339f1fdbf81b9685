/*
 * Binds the password dialog layout. Seven ids are mapped to slots 1 to 7, mapBindings fills an
 * eight-slot array from the inflated root, and the private constructor passes the input field and
 * the two labels to PasswordDialogBinding. invalidateAll marks the binding dirty and asks for a
 * rebind, executeBindings clears the mark without writing to any view, and setVariable accepts
 * only variable id 23.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class PasswordDialogBindingImpl extends PasswordDialogBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.tvTitle, 1);
      sViewsWithIds.put(R.id.clPassword, 2);
      sViewsWithIds.put(R.id.tvCurrentPassword, 3);
      sViewsWithIds.put(R.id.layoutPassword, 4);
      sViewsWithIds.put(R.id.etPassword, 5);
      sViewsWithIds.put(R.id.tvCancel, 6);
      sViewsWithIds.put(R.id.tvConfirm, 7);
   }

   public long dirtyFlags = -1L;

   public PasswordDialogBindingImpl(View root) {
      this(root, mapBindings(null, root, 8, null, sViewsWithIds));
   }

   private PasswordDialogBindingImpl(View root, Object[] bindings) {
      // Slots 5, 6 and 7 match the etPassword, tvCancel and tvConfirm entries in sViewsWithIds. If
      // the table changes and these indices do not, the wrong views are handed up.
      super(null, root, ((TextInputEditText) bindings[5]), ((TextView) bindings[6]), ((TextView) bindings[7]));
      ConstraintLayout clPassword = ((ConstraintLayout) bindings[2]);
      TextInputLayout layoutPassword = ((TextInputLayout) bindings[4]);
      TextView tvCurrentPassword = ((TextView) bindings[3]);
      TextView tvTitle = ((TextView) bindings[1]);
      ConstraintLayout rootContainer = ((ConstraintLayout) bindings[0]);
      rootContainer.setTag(null);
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
         // Sets the value 2 rather than 1. hasPendingBindings only checks for a nonzero value, so
         // either value marks the binding dirty.
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object viewModel) {
      boolean variableSet = true;
      if(23 == variableId) {
         // The value is cast, so an argument that is not a BaseViewModel throws
         // ClassCastException, but the value is not stored.
         BaseViewModel model = (BaseViewModel) viewModel;
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
