/*
 * Collects the views of a sync and backup settings screen: the account icon, name and email, the
 * sign-in and account sections, the backup, restore, auto-backup, Wi-Fi-only and frequency rows,
 * two switches, a Google sign-in button, last-backup and status labels, a progress bar and an
 * included toolbar binding. The constructor assigns each view it is given to its public final
 * field in the order of its parameters. Binding logic and the SyncAndBackupViewModel value are
 * left to an implementing subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel;

public abstract class SyncAndBackupBinding extends ViewDataBinding {

   /**
    * A nested binding object for the toolbar layout rather than a view; its own fields give access
    * to the toolbar's views.
    */
   public final IncludedToolbarBinding2 includedToolbar;

   public final AppCompatImageView ivAccount;

   public final LinearLayoutCompat layoutAutoBackup;

   public final LinearLayoutCompat layoutBackup;

   public final LinearLayout layoutAccount;

   public final LinearLayoutCompat layoutFrequency;

   public final LinearLayout layoutSignIn;

   public final LinearLayoutCompat layoutRestore;

   public final LinearLayoutCompat layoutWifiOnly;

   public final ProgressBar progressBar;

   /**
    * SignInButton is the Google Play services sign-in button widget.
    */
   public final SignInButton btnSignIn;

   public final SwitchCompat switchAutoBackup;

   public final SwitchCompat switchWifiOnly;

   public final TextView tvAccountEmail;

   public final TextView tvAccountName;

   public final TextView tvBackupFrequency;

   public final TextView tvLastBackup;

   public final TextView tvStatus;

   /**
    * Not set by the constructor, so it is null until something assigns it.
    */
   public SyncAndBackupViewModel viewModel;

   public SyncAndBackupBinding(Object _bindingComponent, View _root, AppCompatImageView ivAccount,
                               LinearLayoutCompat layoutBackup, LinearLayoutCompat layoutRestore,
                               LinearLayout layoutSignIn, LinearLayoutCompat layoutAutoBackup,
                               LinearLayoutCompat layoutWifiOnly, LinearLayoutCompat layoutFrequency,
                               LinearLayout layoutAccount, ProgressBar progressBar,
                               SwitchCompat switchAutoBackup, SwitchCompat switchWifiOnly,
                               SignInButton btnSignIn, IncludedToolbarBinding2 includedToolbar,
                               TextView tvAccountName, TextView tvAccountEmail, TextView tvLastBackup,
                               TextView tvBackupFrequency, TextView tvStatus) {
      // Six observable local fields are declared, so ViewDataBinding allocates six listener slots
      // for change callbacks. This count has to match what an implementing subclass observes.
      super(_bindingComponent, _root, 6);
      this.ivAccount = ivAccount;
      this.layoutBackup = layoutBackup;
      this.layoutRestore = layoutRestore;
      this.layoutSignIn = layoutSignIn;
      this.layoutAutoBackup = layoutAutoBackup;
      this.layoutWifiOnly = layoutWifiOnly;
      this.layoutFrequency = layoutFrequency;
      this.layoutAccount = layoutAccount;
      this.progressBar = progressBar;
      this.switchAutoBackup = switchAutoBackup;
      this.switchWifiOnly = switchWifiOnly;
      this.btnSignIn = btnSignIn;
      this.includedToolbar = includedToolbar;
      this.tvAccountName = tvAccountName;
      this.tvAccountEmail = tvAccountEmail;
      this.tvLastBackup = tvLastBackup;
      this.tvBackupFrequency = tvBackupFrequency;
      this.tvStatus = tvStatus;
   }
}
