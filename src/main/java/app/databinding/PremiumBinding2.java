/*
 * Abstract binding for the premium screen with an upgrade button, a plan RecyclerView and a
 * PremiumViewModel variable. It reserves one local field slot for an observable that a subclass
 * registers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;

public abstract class PremiumBinding2 extends ViewDataBinding {
    public PremiumBinding2(Object obj, View view, TextView upgradeButton, RecyclerView planList) {
        super(obj, view, 1);
        this.upgradeButton = upgradeButton;
        this.planList = planList;
    }

    public final TextView upgradeButton;

    public final RecyclerView planList;

    public PremiumViewModel premiumViewModel;
}
