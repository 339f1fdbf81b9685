package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel;

/**
 * Holds three password inputs, three toggle images numbered 1 to 3, and title and message views,
 * all fixed at construction.
 */
public abstract class PasswordSettingBinding extends ViewDataBinding {

   public final EditText etConfirmPassword;

   public final EditText etNewPassword;

   public final EditText etPassword;

   public final AppCompatImageView ivToggle1;

   public final AppCompatImageView ivToggle2;

   public final AppCompatImageView ivToggle3;

   public final ConstraintLayout rootLayout;

   public final TextView tvMessage;

   public final TextView tvTitle;

   /**
    * This field stays null until assigned.
    */
   public PasswordViewModel viewModel;

   public PasswordSettingBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                 EditText etPassword, EditText etNewPassword, EditText etConfirmPassword,
                                 AppCompatImageView ivToggle1, AppCompatImageView ivToggle2,
                                 AppCompatImageView ivToggle3, TextView tvTitle, TextView tvMessage) {
      // Three local observable fields are tracked for this layout.
      super(_bindingComponent, _root, 3);
      this.rootLayout = rootLayout;
      this.etPassword = etPassword;
      this.etNewPassword = etNewPassword;
      this.etConfirmPassword = etConfirmPassword;
      this.ivToggle1 = ivToggle1;
      this.ivToggle2 = ivToggle2;
      this.ivToggle3 = ivToggle3;
      this.tvTitle = tvTitle;
      this.tvMessage = tvMessage;
   }
}
