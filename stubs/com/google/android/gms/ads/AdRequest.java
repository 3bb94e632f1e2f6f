// Stand-in for Google Mobile Ads' AdRequest (no ad server here): the request that loadAd takes.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Drops the ID; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
