package ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import functions.Function1;

import listeners.AdListener2;

public interface AdController {
    boolean isReady();

    boolean isShowing();

    /**
     * Two ways to show an ad: one reports through a function, one through a listener.
     */
    void showAdWithCallback(Activity activity, Function1 function1);

    void showAd(FragmentActivity activity, AdListener2 adListener);
}
