// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): RewardedInterstitialAdLoadCallback.
package com.google.android.gms.ads.rewardedinterstitial

import com.google.android.gms.ads.LoadAdError

abstract class RewardedInterstitialAdLoadCallback {
    open fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
