// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): AdSize.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
