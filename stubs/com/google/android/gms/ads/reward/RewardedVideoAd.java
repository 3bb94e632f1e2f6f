// Stand-in for Google Mobile Ads' RewardedVideoAd. There is no ad server: loadAd tells the listener
// the video loaded, and show() tells it the video opened and closed, so the caller reloads it.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads at once without a network request, unlike the real class, which loads asynchronously and
 * can report a failure; pause, resume and destroy do nothing here.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Never calls onRewardedVideoStarted or onRewarded, unlike the real ad, which grants the
     * reward after the video is watched.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdClosed();
        }
    }

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) {}
}
