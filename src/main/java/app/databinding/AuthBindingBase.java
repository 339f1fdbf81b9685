/*
 * Holds the password screen's views, which AuthBinding resolves, as final fields, plus the
 * viewModel reference that AuthBinding.setVariable assigns and that can be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.main.viewmodel.AuthViewModel;

public abstract class AuthBindingBase extends ViewDataBinding {

    public AuthViewModel viewModel;
    public final EditText etPassword;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivFaceId;
    public final AppCompatImageView ivPasswordIcon;
    public final NestedScrollView nsvPassword;
    public final TextView tvLogin;

    public AuthBindingBase(Object _bindingComponent, View _root,
            EditText etPassword,
            AppCompatImageView ivClose,
            AppCompatImageView ivFaceId,
            AppCompatImageView ivPasswordIcon,
            NestedScrollView nsvPassword,
            TextView tvLogin
    ) {
        // The 1 passed up reserves one observable slot, which AuthBinding uses as slot 0 for the
        // loading flag.
        super(_bindingComponent, _root, 1);
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.ivFaceId = ivFaceId;
        this.ivPasswordIcon = ivPasswordIcon;
        this.nsvPassword = nsvPassword;
        this.tvLogin = tvLogin;
    }
}
