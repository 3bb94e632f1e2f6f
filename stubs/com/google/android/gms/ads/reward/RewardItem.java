// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded video grants.
package com.google.android.gms.ads.reward;

/**
 * Empty here, unlike the real interface, which has getType and getAmount.
 */
public interface RewardItem {}
