// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad server: loadAd tells the listener
// the ad loaded, and show() tells it the ad closed, so the caller's reload-after-close code runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Called at once; the real ad calls it when the user dismisses the ad.
        if (listener != null) listener.onAdClosed();
    }
}
