package ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdController {
    boolean isReady();

    boolean isShowing();

    /**
     * Two steps: showAd loads an ad and reports whether one loaded; showAdWithCallback shows the
     * loaded ad and reports whether it was shown.
     */
    void showAdWithCallback(Activity activity, Function1<? super Boolean, Unit> callback);

    void showAd(FragmentActivity activity, Function1<? super Boolean, Unit> callback);
}
