// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): MobileAds.
// Only what the project calls; this stand-in never fills an ad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {

    @JvmStatic
    fun initialize(context: Context) {
    }
}

/** A request answers after this long, as a network round trip would. */
private const val NO_FILL_DELAY_MS = 1000L

/** Reports a no-fill to [onFailed] on the main thread, as the SDK reports load results. */
internal fun reportNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        onFailed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MOBILE_ADS_DOMAIN))
    }, NO_FILL_DELAY_MS)
}

internal const val MOBILE_ADS_DOMAIN = "com.google.android.gms.ads"
