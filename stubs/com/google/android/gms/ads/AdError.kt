// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): AdError.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
