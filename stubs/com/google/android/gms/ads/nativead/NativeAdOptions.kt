// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): NativeAdOptions.
// No native ad is ever loaded here, so the options are not kept.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {

    class Builder {
        fun setMediaAspectRatio(mediaAspectRatio: Int): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2
    }
}
