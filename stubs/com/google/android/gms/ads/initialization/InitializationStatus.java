// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize hands its listener; the activities read nothing of it. */
public class InitializationStatus {
}
