// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): NativeAd.
// No native ad is ever loaded here.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract val body: String?
    abstract val headline: String?
    abstract val callToAction: String?

    open fun destroy() {
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
