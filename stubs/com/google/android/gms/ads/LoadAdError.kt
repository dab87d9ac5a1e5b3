// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): LoadAdError.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
