/*
 * Abstract binding for the main screen. It exposes the bottom bar, the content and side layouts,
 * the menu button and a ViewPager2, plus a MainViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syleto.recorder.ui.main.viewmodel.MainViewModel;
import com.syleto.recorder.ui.main.widget.bottombar.BottomBarView;

public abstract class MainBinding extends ViewDataBinding {
    public MainBinding(Object obj, View view, BottomBarView bottomBar, ConstraintLayout contentLayout,
            ConstraintLayout sideLayout, AppCompatImageView menuButton, ViewPager2 pager) {
        // The count 1 reserves one local field slot, so a subclass can observe one value through
        // updateRegistration with index 0.
        super(obj, view, 1);
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.sideLayout = sideLayout;
        this.menuButton = menuButton;
        this.pager = pager;
    }

    public final BottomBarView bottomBar;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout sideLayout;

    public final AppCompatImageView menuButton;

    public final ViewPager2 pager;

    public MainViewModel viewModel;
}
