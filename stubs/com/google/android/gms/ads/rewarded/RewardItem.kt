// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): RewardItem.
package com.google.android.gms.ads.rewarded

interface RewardItem
