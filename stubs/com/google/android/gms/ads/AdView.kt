// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): AdView.
// A banner that never fills: it stays empty and reports a no-fill to its listener.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {
    }

    fun setAdUnitId(adUnitId: String) {
    }

    fun loadAd(adRequest: AdRequest) {
        reportNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    fun destroy() {
    }
}
