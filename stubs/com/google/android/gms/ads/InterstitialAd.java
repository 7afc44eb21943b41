// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd makes it loaded at once; show() on a loaded ad stands for the ad being
 * shown and closed by the user: it is no longer loaded and the listener's onAdClosed runs.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
