// Local stand-in for Google Mobile Ads (play-services-ads-api, not served here): MediaView.
// A plain FrameLayout, so layouts can inflate it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
