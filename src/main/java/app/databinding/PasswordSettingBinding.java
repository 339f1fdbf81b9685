/*
 * Holds the views of a password settings screen: current, new and confirm password fields, three
 * toggle icons, a container for the current password, and save and cancel labels. The constructor
 * assigns each view it is given to a public final field. The PasswordViewModel field is not set
 * here and stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel;

public abstract class PasswordSettingBinding extends ViewDataBinding {

   public final EditText etNewPassword;

   public final EditText etCurrentPassword;

   public final EditText etConfirmPassword;

   public final AppCompatImageView ivToggle1;

   public final AppCompatImageView ivToggle2;

   public final AppCompatImageView ivToggle3;

   public final ConstraintLayout clCurrentPassword;

   public final TextView tvSave;

   public final TextView tvCancel;

   public PasswordViewModel viewModel;

   public PasswordSettingBinding(Object _bindingComponent, View _root, ConstraintLayout clCurrentPassword,
                                 EditText etConfirmPassword, EditText etCurrentPassword, EditText etNewPassword,
                                 AppCompatImageView ivToggle1, AppCompatImageView ivToggle2,
                                 AppCompatImageView ivToggle3, TextView tvCancel, TextView tvSave) {
      // Three observable local fields are reserved for change tracking.
      super(_bindingComponent, _root, 3);
      this.clCurrentPassword = clCurrentPassword;
      this.etConfirmPassword = etConfirmPassword;
      this.etCurrentPassword = etCurrentPassword;
      this.etNewPassword = etNewPassword;
      this.ivToggle1 = ivToggle1;
      this.ivToggle2 = ivToggle2;
      this.ivToggle3 = ivToggle3;
      this.tvCancel = tvCancel;
      this.tvSave = tvSave;
   }
}
