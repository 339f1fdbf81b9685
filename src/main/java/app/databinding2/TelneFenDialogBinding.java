/*
 * Holds the views of the cross-promotion dialog's layout as final fields for a concrete subclass
 * to fill, along with the view model it binds. The subclass passes the views it found to the
 * constructor, which hands the binding component and root to ViewDataBinding and keeps each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Base of fragment_intro_app_dialog (the cross-promotion dialog): banner list with its indicator,
 * logo, close button, app name, texts and the start button; variable 23 is the view model.
 */
public abstract class TelneFenDialogBinding extends ViewDataBinding {

    public final CircleIndicator2 indicatorAds;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView ivImage;
    public final RecyclerView rvTelneFen;
    public final TextView appNameView;
    public final TextView tvStart;
    public final TextView contentView;
    public final TextView shortDescView;

    public TelneFenViewModel viewModel;

    protected TelneFenDialogBinding(Object bindingComponent, View root, CircleIndicator2 indicatorAds,
            AppCompatImageView btnClose, AppCompatImageView ivImage, RecyclerView rvTelneFen,
            TextView appNameView, TextView tvStart, TextView contentView, TextView shortDescView) {
        // The third argument is the number of local observable fields ViewDataBinding tracks. It
        // is one here, where the other bases in this package pass zero, so a subclass can watch
        // one observable for changes.
        super(bindingComponent, root, 1);
        this.indicatorAds = indicatorAds;
        this.btnClose = btnClose;
        this.ivImage = ivImage;
        this.rvTelneFen = rvTelneFen;
        this.appNameView = appNameView;
        this.tvStart = tvStart;
        this.contentView = contentView;
        this.shortDescView = shortDescView;
    }
}
