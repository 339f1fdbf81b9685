/*
 * Holds the root layout of the app-name block and its title text view, both set once in the
 * constructor.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holder of the app-name block (previewPremium) of fragment_premium_dialog.
 */
public final class AppNameBinding {

    public final LinearLayoutCompat rootView;

    public final TextView titleText;

    public AppNameBinding(LinearLayoutCompat rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }
}
