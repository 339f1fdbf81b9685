// A stand-in for Google Mobile Ads banner views (play-services-ads), not the real library.
// The view stays empty: loadAd reports onAdFailedToLoad (no fill) to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId = "";
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.INSTANCE.post(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
            return kotlin.Unit.INSTANCE;
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
