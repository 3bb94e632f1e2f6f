// Stand-in for Google Mobile Ads' AdListener (that SDK is served by no registry here): the
// callbacks that AppActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdClosed() {}
}
