// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
package com.google.android.gms.ads;

/** Told of an ad's events; the activities only override onAdClosed. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
