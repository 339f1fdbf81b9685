/*
 * Holds the password input field and the cancel and confirm labels of a password dialog for
 * PasswordDialogBindingImpl, which extends this class. The constructor stores the three views and
 * registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordDialogBinding extends ViewDataBinding {

   public final TextInputEditText etPassword;

   public final TextView tvCancel;

   public final TextView tvConfirm;

   public PasswordDialogBinding(Object _bindingComponent, View _root,
                                TextInputEditText etPassword, TextView tvCancel, TextView tvConfirm) {
      super(_bindingComponent, _root, 0);
      this.etPassword = etPassword;
      this.tvCancel = tvCancel;
      this.tvConfirm = tvConfirm;
   }
}
