// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is fetched or shown.
package com.google.android.gms.ads;

/** What a load asks for. Test devices matter only to the real service, so none is kept. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
